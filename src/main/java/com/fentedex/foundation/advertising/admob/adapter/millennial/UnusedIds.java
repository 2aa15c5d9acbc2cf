/*
 * Declares a final class that holds no constants and no methods.
 */
package com.fentedex.foundation.advertising.admob.adapter.millennial;

public final class UnusedIds {

}
