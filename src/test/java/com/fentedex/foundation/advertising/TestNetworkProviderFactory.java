/*
 * Builds TestNetwork ad units: each is a TextView showing the configuration's id, wrapped in an
 * adapter that answers requests on the main looper as the configuration's Answer says. A request
 * first records the ad unit id in the static requests list, then posts onReceivedAd or onAdFailure
 * to the unit's listener after answerDelayMillis, and destroying the view removes any answer still
 * pending.
 */
package com.fentedex.foundation.advertising;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.AdProviderFactory;
import com.fentedex.foundation.advertising.provider.ExpandableAdListenerBase;
import com.fentedex.foundation.android.advertising.adapter.AbstractAdAdapter;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Test-only factory of TestNetwork units, resolved from the ad container like a network's factory.
 */
public class TestNetworkProviderFactory implements AdProviderFactory<TestNetworkConfiguration> {
    /** Ad unit ids in the order their units were asked for an ad. */
    public static final List<String> requests = new ArrayList<>();

    private final Activity activity;

    public TestNetworkProviderFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public AdProvider create(TestNetworkConfiguration configuration) {
        // The text lets a test see which unit's view is on screen, e.g. "TestNetwork unit-1".
        TextView view = new TextView(activity);
        view.setText(configuration.getId());
        // The same listener object goes to the base adapter and into Unit.events, so answers
        // posted on it go through the listener the adapter was built with.
        return new Unit(view, new ExpandableAdListenerBase() {}, configuration);
    }

    static final class Unit extends AbstractAdAdapter {
        private final ExpandableAdListenerBase events;
        private final TestNetworkConfiguration configuration;
        private final Handler handler = new Handler(Looper.getMainLooper());

        Unit(TextView view, ExpandableAdListenerBase events, TestNetworkConfiguration configuration) {
            super(view, events, LoggerFactory.getLogger("TestNetwork"));
            this.events = events;
            this.configuration = configuration;
        }

        @Override
        protected void internalRequestAd() {
            // Recorded for every request whatever the answer, SILENT included, and never cleared
            // here.
            requests.add(configuration.getAdUnitId());
            if (configuration.answer == TestNetworkConfiguration.Answer.FILL) {
                handler.postDelayed(events::onReceivedAd, configuration.answerDelayMillis);
            } else if (configuration.answer == TestNetworkConfiguration.Answer.FAIL) {
                // Every failure reports the same reason, "No fill".
                handler.postDelayed(() -> events.onAdFailure("No fill"), configuration.answerDelayMillis);
            }
        }

        @Override
        protected void destroyAdView() {
            // Removes only this unit's pending answer; an answer already delivered is not undone.
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        protected Class<? extends AdUnitConfiguration> getConfigurationClassType() {
            return TestNetworkConfiguration.class;
        }
    }
}
