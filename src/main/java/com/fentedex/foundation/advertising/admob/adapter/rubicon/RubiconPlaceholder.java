/*
 * Declares an empty final class with no members.
 */
package com.fentedex.foundation.advertising.admob.adapter.rubicon;

public final class RubiconPlaceholder
{
}
