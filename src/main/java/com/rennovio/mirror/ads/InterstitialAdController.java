/*
 * Sets up one app-wide interstitial controller and decides, from remote configuration, at which
 * screen events an interstitial may show. initialize builds the controller once, with an
 * AdmobProviderSettings tied to the premium helper and a StatusEventForwarder as status listener,
 * then hands it to the base class. applyConfig sets four flags from the remote data. canLoad
 * allows loading only when at least one flag is set, and each show query needs its own flag plus a
 * loaded ad.
 */
package com.rennovio.mirror.ads;

import android.app.Activity;

import com.rennovio.mirror.R;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.banner.AdProviderBase;
import com.fentedex.foundation.android.platform.MainThreadExecutor;
import com.fentedex.foundation.android.h.RemoteConfigSource;
import com.fentedex.foundation.billing.core.AdHelper;
import com.fentedex.foundation.billing.listener.PurchaseEventListener;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class InterstitialAdController extends com.fentedex.foundation.android.advertising.banner.InterstitialAdController {

    private static final Logger LOG = LoggerFactory.getLogger("MirrorInterstitialAdController");

    /**
     * These flags are set only in applyConfig. They stay false until remote configuration is
     * applied, and while all are false canLoad is false too.
     */
    private boolean showOnUnfreeze;
    private boolean showOnCloseInfo;
    private boolean showOnCloseGallery;
    private boolean showOnExitApp;

    private InterstitialAdController(Activity activity, AdProviderBase defaultProvider, PurchaseEventListener purchaseEventListener, UserTargetingInformation userTargetingInformation) {
        super(activity, defaultProvider, purchaseEventListener, userTargetingInformation, "YOUR_GTM_CONTAINER_ID", R.raw.interstitial_gtm_kl6k22_v8);
    }

    public static void initialize(Activity activity, AdHelper premiumStatus, UserTargetingInformation userTargetingInformation) {
        // Once an instance exists, later calls are ignored, so a different activity or premium
        // helper passed later has no effect.
        if (getInstance() == null) {
            MainThreadExecutor purchaseEventListener = new MainThreadExecutor();
            AdmobProviderSettings mainProvider = new AdmobProviderSettings(premiumStatus);
            StatusEventForwarder statusListener = new StatusEventForwarder();
            InterstitialAdController controller = new InterstitialAdController(activity, mainProvider, purchaseEventListener, userTargetingInformation);
            // The status listener is attached before the controller is handed to the base class.
            controller.setAdStatusListener(statusListener);
            initialize(LOG, controller);
        }
    }

    public static InterstitialAdController getInstance() {
        // The cast assumes the base instance was set through initialize here. Before that the base
        // returns null, and the check in initialize relies on that.
        return (InterstitialAdController) com.fentedex.foundation.android.advertising.banner.InterstitialAdController.getInstance();
    }

    public boolean showInterstitialOnUnfreeze() {
        // Example: if interstitialOnUnfreeze is present but no ad has loaded yet, this returns
        // false.
        return showOnUnfreeze && isAdLoaded();
    }

    public boolean showInterstitialOnCloseInfo() {
        return showOnCloseInfo && isAdLoaded();
    }

    public boolean showInterstitialOnCloseGallery() {
        return showOnCloseGallery && isAdLoaded();
    }

    public boolean showInterstitialOnExitApp() {
        return showOnExitApp && isAdLoaded();
    }

    @Override
    protected void applyConfig(RemoteConfigSource remoteData) {
        // Only the presence of a key counts. A key that is present with any value sets its flag to
        // true.
        showOnUnfreeze = remoteData.hasKey("interstitialOnUnfreeze");
        showOnCloseInfo = remoteData.hasKey("interstitialOnCloseInfo");
        showOnCloseGallery = remoteData.hasKey("interstitialOnCloseGallery");
        showOnExitApp = remoteData.hasKey("interstitialOnExitApp");
    }

    @Override
    protected boolean canLoad() {
        // If none of the four keys is present, this returns false and no interstitial is loaded.
        return showOnUnfreeze || showOnCloseInfo || showOnCloseGallery || showOnExitApp;
    }
}
