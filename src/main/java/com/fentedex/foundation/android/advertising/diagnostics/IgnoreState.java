/*
 * Four states, from Unknown to NotIgnored, with no behavior attached.
 */
package com.fentedex.foundation.android.advertising.diagnostics;

enum IgnoreState {
    Unknown,
    Ignored,
    Known,
    NotIgnored,
}
