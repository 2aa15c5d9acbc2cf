/*
 * Empty class with no members that implements the Extension interface.
 */
package com.fentedex.foundation.core;

public class Stub implements Extension {
}
