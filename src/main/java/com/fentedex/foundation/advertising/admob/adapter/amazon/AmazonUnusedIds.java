/*
 * Declares an empty final class, like AdmobUnusedIds, with no members.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon;

public final class AmazonUnusedIds {
}
