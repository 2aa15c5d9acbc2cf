/*
 * Final class with no fields, methods or constructors of its own.
 */
package com.fentedex.foundation.android.resources;

public final class ResourceRoot
{
}
