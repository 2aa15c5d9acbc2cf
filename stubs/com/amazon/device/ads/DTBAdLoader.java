// Stand-in for the Amazon DTB SDK's DTBAdLoader (the SDK needs its ad servers): only the members this project calls.
// No network traffic: loadAd answers on the main looper shortly after, with a bid for the sizes set, or with the
// failure queued by AdRegistration.failNextLoad(AdError.ErrorCode).
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdLoader {
    private static final long RESPONSE_DELAY_MILLIS = 50;
    private static int bidCount;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<DTBAdSize> sizes = new ArrayList<DTBAdSize>();

    private DTBAdLoader() {
    }

    public void setSizes(DTBAdSize... adSizes) {
        sizes.clear();
        sizes.addAll(Arrays.asList(adSizes));
    }

    public void loadAd(final DTBAdCallback callback) {
        final AdError.ErrorCode failure = AdRegistration.takeNextLoadError();
        final List<DTBAdSize> requested = new ArrayList<DTBAdSize>(sizes);
        Log.i(AdRegistration.TAG, "loadAd for " + requested.size() + " size(s)");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    Log.i(AdRegistration.TAG, "bid request failed: " + failure);
                    callback.onFailure(new AdError(failure, "Stand-in failure requested by test"));
                } else if (requested.isEmpty()) {
                    callback.onFailure(new AdError(AdError.ErrorCode.REQUEST_ERROR, "No ad sizes set"));
                } else {
                    callback.onSuccess(new DTBAdResponse(nextBidId(), requested));
                }
            }
        }, RESPONSE_DELAY_MILLIS);
    }

    private static synchronized String nextBidId() {
        bidCount++;
        return "stand-in-bid-" + bidCount;
    }

    public static class Factory {
        public static DTBAdLoader createAdLoader(Context context) {
            return new DTBAdLoader();
        }
    }
}
