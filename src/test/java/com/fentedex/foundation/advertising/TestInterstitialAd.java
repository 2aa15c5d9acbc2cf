/*
 * Interstitial ad unit for tests whose loads complete on the main looper after a configurable
 * delay, filling unless the test has queued an error. The static nextErrors queue, created list
 * and delay are shared by every instance and never reset here, so a test resets them itself;
 * created lets a test reach units that a factory built. Loading, dismissal and cancellation update
 * the loaded flag and report through the base class's onLoad, onError, onDisplay and onDismiss.
 */
package com.fentedex.foundation.advertising;

import android.os.Handler;
import android.os.Looper;

import com.fentedex.foundation.advertising.provider.AdError2;
import com.fentedex.foundation.advertising.provider.AdUnitFactory;
import com.fentedex.foundation.advertising.provider.BaseInterstitialAdUnit;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Test-only interstitial: each load is answered on the main looper after loadDelayMillis, with the
 * next queued error or (queue empty) a fill; a shown ad reports its display at once.
 */
public class TestInterstitialAd extends BaseInterstitialAdUnit {
    /**
     * Consumed one per load in FIFO order: with two errors queued, the first two loads fail and
     * the third fills.
     */
    public static final Deque<AdError2> nextErrors = new ArrayDeque<>();
    public static final List<TestInterstitialAd> created = new ArrayList<>();
    /**
     * Read at each load, so a change affects only loads started afterwards.
     */
    public static int loadDelayMillis = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    public boolean cancelled;

    public TestInterstitialAd(ActionScheduler scheduler) {
        super(LoggerFactory.getLogger("TestInterstitial"), scheduler);
        created.add(this);
    }

    /** A factory as the interstitial controller gives the manager. */
    public static AdUnitFactory factory(final ActionScheduler scheduler) {
        return () -> new TestInterstitialAd(scheduler);
    }

    @Override
    protected void internalLoadAd() {
        // The error is taken when the load starts, not when it answers, so an error queued while a
        // load is pending applies to the next load.
        final AdError2 error = nextErrors.poll();
        handler.postDelayed(() -> {
            if (error == null) {
                loaded = true;
                onLoad();
            } else {
                onError(error);
            }
        }, loadDelayMillis);
    }

    @Override
    protected void internalShowAd() {
        onDisplay();
    }

    /**
     * Test hook for the user closing the ad; clearing loaded first means isAdLoaded is already
     * false while the dismissal listeners run.
     */
    public void dismiss() {
        loaded = false;
        onDismiss();
    }

    @Override
    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public void destroyAd() {
        // Drops any pending load answer; the loaded flag keeps its value.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void cancel() {
        cancelled = true;
        // Cancelling before the delay elapses means neither onLoad nor onError is ever called for
        // that load.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public String getName() {
        return "TestInterstitial";
    }
}
