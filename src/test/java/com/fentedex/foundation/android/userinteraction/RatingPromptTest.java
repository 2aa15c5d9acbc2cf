/*
 * Covers when the in-app rating prompt may appear and how its two-step yes/no flow ends.
 * RatingPolicy combines a launch count, a crash flag, stored rating state and network
 * availability. RatingActivity.launchIfEligible records that the screen was shown and starts the
 * activity for a result. The activity then uses two answers to choose between opening the store,
 * sending feedback mail or closing.
 */
package com.fentedex.foundation.android.userinteraction;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import com.fentedex.foundation.android.LoggedEvents;
import com.fentedex.foundation.android.f.a.LaunchState;
import com.fentedex.foundation.android.platform.PreferenceStore;
import com.rennovio.mirror.AppTestRunner;
import com.rennovio.mirror.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class RatingPromptTest {
    /**
     * Market URI that the prompt opens; the first test also registers a resolver for it so the
     * activity can be started.
     */
    private final Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.rennovio.mirror"));

    /**
     * Wraps a fixed launch count and crash flag in a LaunchState. The last test relies on this
     * default RatingStore seeing values written through a PreferenceStore.
     */
    private RatingPolicy policy(final int launches, final boolean exception) {
        LaunchState state = new LaunchState() {
            public int getLaunchCount() { return launches; }
            public boolean hasExceptionThrown() { return exception; }
        };
        return new RatingPolicy(store, R.style.AppTheme, false, "feedback@example.com", state, new RatingStore(), false);
    }

    @Test
    public void eligibleLaunchOpensThePromptAndYesYesOpensTheStore() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Four launches with no exception is eligible, so the prompt starts and the shown flag is
        // stored.
        assertTrue(RatingActivity.launchIfEligible(host, 9004, policy(4, false)));
        assertTrue(new RatingStore().wasRatingScreenShown());
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(9004, started.requestCode);
        assertEquals(RatingActivity.class.getName(), started.intent.getComponent().getClassName());

        // Registers an app for the store intent, which must resolve before the second yes can open
        // the store.
        ResolveInfo marketApp = new ResolveInfo();
        marketApp.activityInfo = new android.content.pm.ActivityInfo();
        marketApp.activityInfo.packageName = "com.android.vending";
        marketApp.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, marketApp);

        // Building from the captured intent keeps whatever extras the launcher put on it.
        ActivityController<RatingActivity> controller = Robolectric.buildActivity(RatingActivity.class, started.intent).setup();
        RatingActivity rating = controller.get();
        TextView prompt = rating.findViewById(R.id.rating_text_rating_prompt);
        TextView yes = rating.findViewById(R.id.rating_btn_rating_yes);
        assertEquals(rating.getString(R.string.rating_dialog_message), prompt.getText().toString());
        // The first yes only changes the prompt to the positive message; the second yes opens the
        // store, sets RESULT_OK and finishes.
        yes.performClick();
        assertEquals(rating.getString(R.string.positive_rate_message), prompt.getText().toString());
        assertFalse(rating.isFinishing());
        yes.performClick();

        assertTrue(rating.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(rating).getResultCode());
        assertEquals(store.getData(), shadowOf(rating).getNextStartedActivity().getData());
        assertTrue(LoggedEvents.contains("Rating dialog/Click/Rate"));
    }

    @Test
    public void noThenYesSendsFeedbackAndNoNoDismisses() throws Exception {
        // Starts the activity directly with the same extras the launcher would supply, skipping
        // the policy.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingActivity.class)
                .putExtra("feedback_email", "feedback@example.com").putExtra("style_id", R.style.AppTheme);
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class, intent).setup().get();
        // No moves to the negative message, and yes then sends feedback by a SENDTO mail intent.
        rating.findViewById(R.id.rating_btn_rating_no).performClick();
        assertEquals(rating.getString(R.string.negative_rate_message),
                ((TextView) rating.findViewById(R.id.rating_text_rating_prompt)).getText().toString());
        rating.findViewById(R.id.rating_btn_rating_yes).performClick();
        Intent mail = shadowOf(rating).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertTrue(LoggedEvents.contains("Rating dialog/Click/Share feedback"));

        // A fresh activity starts over at the first question; no followed by no finishes it.
        RatingActivity second = Robolectric.buildActivity(RatingActivity.class, intent).setup().get();
        second.findViewById(R.id.rating_btn_rating_no).performClick();
        second.findViewById(R.id.rating_btn_rating_no).performClick();
        assertTrue(second.isFinishing());
        assertTrue(LoggedEvents.contains("Rating dialog/Click/Dismiss share feedback"));
    }

    @Test
    public void policyNeedsFourLaunchesNoExceptionNotShownNotRatedAndNetwork() {
        // The launch count must reach four: 3 is rejected and 4 accepted, while a thrown exception
        // blocks even at 9 launches.
        assertFalse(policy(3, false).shouldShow());
        assertTrue(policy(4, false).shouldShow());
        assertFalse(policy(9, true).shouldShow());

        PreferenceStore prefs = new PreferenceStore();
        RatingStore ratings = new RatingStore(prefs);
        // A recorded store rating blocks the prompt; writing 0 to SET_STORE_RATING clears it
        // again.
        ratings.incrementStoreRatingCount();
        assertFalse(policy(4, false).shouldShow());
        prefs.putInt2("SET_STORE_RATING", 0);
        // Marking the screen as shown blocks the prompt until RATING_SCREEN_DISPLAYED is set back
        // to false.
        ratings.markRatingScreenShown();
        assertFalse(policy(4, false).shouldShow());
        prefs.putBoolean2("RATING_SCREEN_DISPLAYED", false);
        assertTrue(policy(4, false).shouldShow());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Without an active network the prompt is not shown, even when every other condition
        // holds.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(policy(4, false).shouldShow());
    }
}
