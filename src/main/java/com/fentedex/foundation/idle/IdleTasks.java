/*
 * Empty package-private class with no members.
 */
package com.fentedex.foundation.idle;

class IdleTasks
{
}
