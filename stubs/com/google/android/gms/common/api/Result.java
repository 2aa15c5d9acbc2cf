// Stand-in for Play services' Result (not served by any registry): only the members this project uses.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
