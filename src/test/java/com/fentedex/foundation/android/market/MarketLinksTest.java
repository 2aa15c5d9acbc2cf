/*
 * Checks the Google Play link builders. With no store app installed, the store yields an https web
 * URL for this app with an empty referrer. With the Play Store package installed, a link for
 * another app uses the market scheme and carries URL-encoded referrer pairs.
 */
package com.fentedex.foundation.android.market;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Pair;

import com.fentedex.foundation.android.market.GooglePlayAppStore.GooglePlayLink;
import com.fentedex.foundation.android.market.GooglePlayAppStore.GooglePlayStore;
import com.rennovio.mirror.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MarketLinksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void googlePlayStoreLinksToThisAppOnTheWeb() {
        // The store id is set through a static setter, so it is shared state that later code and
        // tests can see.
        MarketBase.setStoreId("google");
        MarketLinkProvider store = new GooglePlayStore();
        assertEquals("Google Play", store.getName());
        assertEquals("google", store.getStoreId());
        MarketIntent intent = store.createIntent(context);
        assertEquals("android.intent.action.VIEW", intent.getAction());
        // No referrer pairs are passed here, so the referrer parameter ends up empty.
        assertEquals("https://play.google.com/store/apps/details?id=com.rennovio.mirror.free&referrer=", intent.getDataString());
    }

    @Test
    public void storeAppInstalledGivesMarketLinkWithEncodedReferrer() {
        PackageInfo vending = new PackageInfo();
        vending.packageName = "com.android.vending";
        shadowOf(context.getPackageManager()).installPackage(vending);
        GooglePlayLink link = new GooglePlayLink(context, "com.example.level",
                Arrays.asList(new Pair<>("utm_source", "Mirror"), new Pair<>("utm_campaign", "info")));
        // The pairs are joined as key=value with & and then encoded as one value:
        // utm_source=Mirror&utm_campaign=info becomes utm_source%3DMirror%26utm_campaign%3Dinfo.
        assertEquals("market://details?id=com.example.level&referrer=utm_source%3DMirror%26utm_campaign%3Dinfo", link.getDataString());
    }
}
