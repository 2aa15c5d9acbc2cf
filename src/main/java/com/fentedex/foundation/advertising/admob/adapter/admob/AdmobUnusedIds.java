/*
 * Declares an empty final class, like AmazonUnusedIds, with no members.
 */
package com.fentedex.foundation.advertising.admob.adapter.admob;

public final class AdmobUnusedIds {
}
