// Stand-in for Millennial Media's InlineAd (the SDK needs its ad servers): only the members this project uses.
//
// No network traffic: request() is answered a moment later on the main looper with a fill, a plain
// TextView naming the network put into the ad container (or a failure set with
// MMSDK.failNextLoad(int)).
package com.millennialmedia;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Imitates an inline banner without a network: each request is answered after a short main-looper
 * delay, either with a failure taken from MMSDK's pending code or by putting a TextView into the
 * container, and an answer is dropped once a newer request has started.
 */
public class InlineAd {

    public interface InlineListener {
        void onRequestSucceeded(InlineAd inlineAd);

        void onRequestFailed(InlineAd inlineAd, InlineErrorStatus errorStatus);

        void onClicked(InlineAd inlineAd);

        void onResize(InlineAd inlineAd, int width, int height);

        void onResized(InlineAd inlineAd, int width, int height, boolean toOriginalSize);

        void onExpanded(InlineAd inlineAd);

        void onCollapsed(InlineAd inlineAd);

        void onAdLeftApplication(InlineAd inlineAd);
    }

    public static class InlineErrorStatus {
        private final int errorCode;

        public InlineErrorStatus(int errorCode) {
            this.errorCode = errorCode;
        }

        @Override
        public String toString() {
            return "InlineErrorStatus[errorCode=" + errorCode + "]";
        }
    }

    /** Inline ad sizes in dp. */
    public static class AdSize {
        public static final AdSize BANNER = new AdSize(320, 50);
        public static final AdSize FULL_BANNER = new AdSize(468, 60);
        public static final AdSize LEADERBOARD = new AdSize(728, 90);

        private final int width;
        private final int height;

        private AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return width + "x" + height;
        }
    }

    public static class InlineAdMetadata {
        private AdSize adSize;

        /**
         * The size is only logged by request in this stub, while the real SDK sends it with the ad
         * request.
         */
        public InlineAdMetadata setAdSize(AdSize adSize) {
            this.adSize = adSize;
            return this;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ViewGroup adContainer;
    private InlineListener listener;
    private int requestCount;

    private InlineAd(String placementId, ViewGroup adContainer) {
        this.placementId = placementId;
        this.adContainer = adContainer;
    }

    public static InlineAd createInstance(String placementId, ViewGroup adContainer) throws MMException {
        if (placementId == null || placementId.length() == 0) {
            throw new MMException("Unable to create instance, placement ID is empty");
        }
        if (adContainer == null) {
            throw new MMException("Unable to create instance, ad container is null");
        }
        return new InlineAd(placementId, adContainer);
    }

    public void setListener(InlineListener listener) {
        this.listener = listener;
    }

    public void request(InlineAdMetadata metadata) {
        final int request = ++requestCount;
        final Integer failure = MMSDK.takeNextFailure();
        Log.d(MMSDK.TAG, "inline request placement=" + placementId
                + " size=" + (metadata == null ? null : metadata.adSize));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (request != requestCount) {
                    return;
                }
                if (failure != null) {
                    if (listener != null) listener.onRequestFailed(InlineAd.this, new InlineErrorStatus(failure));
                    return;
                }
                adContainer.removeAllViews();
                TextView fill = new TextView(adContainer.getContext());
                fill.setText("Millennial Media ad " + placementId);
                fill.setGravity(Gravity.CENTER);
                adContainer.addView(fill, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (listener != null) listener.onRequestSucceeded(InlineAd.this);
            }
        }, MMSDK.LOAD_DELAY_MS);
    }
}
