// Stand-in for the MoPub SDK's GooglePlayServicesBanner custom event (not served by any registry):
// the project only checks that the class exists.
package com.mopub.mobileads;

public class GooglePlayServicesBanner {
}
