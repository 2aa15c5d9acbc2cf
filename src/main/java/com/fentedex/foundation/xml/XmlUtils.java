/*
 * Package-private class with no members.
 */
package com.fentedex.foundation.xml;

class XmlUtils
{
}
