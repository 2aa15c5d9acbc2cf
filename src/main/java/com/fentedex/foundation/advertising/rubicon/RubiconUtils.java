/*
 * Final class that declares no fields, methods or constructors of its own.
 */
package com.fentedex.foundation.advertising.rubicon;

public final class RubiconUtils
{
}
