// Stand-in for the MoPub SDK's com.mopub.network.Networking (the SDK needs its ad servers): only the members this project calls.
package com.mopub.network;

public class Networking {

    /** The scheme for MoPub's base URLs. */
    public static String getBaseUrlScheme() {
        return "https";
    }
}
