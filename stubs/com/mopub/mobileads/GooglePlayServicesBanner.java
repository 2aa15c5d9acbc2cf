// Stand-in for the MoPub SDK's GooglePlayServicesBanner custom event (the SDK needs its ad servers):
// the project only checks that the class exists.
package com.mopub.mobileads;

public class GooglePlayServicesBanner {
}
