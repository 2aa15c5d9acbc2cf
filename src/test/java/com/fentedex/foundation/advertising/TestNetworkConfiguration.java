/*
 * Configuration of a banner network used only in tests, registered under the name TestNetwork,
 * that carries how its units answer a request and after how many milliseconds. Its units always
 * report the 320x50 size, and its id joins the network name and the ad unit id, e.g. "TestNetwork
 * unit-1".
 */
package com.fentedex.foundation.advertising;

import com.fentedex.foundation.advertising.configuration.AdConfigOptions;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.BannerNetwork;
import com.fentedex.foundation.layout.Size;

/**
 * Test-only banner network: its units answer a request with a fill, a failure or nothing, after a
 * delay on the main looper.
 */
@BannerNetwork(name = "TestNetwork")
public class TestNetworkConfiguration extends AdUnitConfiguration {
    /**
     * SILENT posts no answer at all, so a request gets neither a fill nor a failure.
     */
    public enum Answer { FILL, FAIL, SILENT }

    final Answer answer;
    final int answerDelayMillis;

    public TestNetworkConfiguration(String adUnitId, Answer answer, int answerDelayMillis, AdConfigOptions options) {
        super(adUnitId, options);
        this.answer = answer;
        this.answerDelayMillis = answerDelayMillis;
    }

    @Override
    public String getId() {
        return "TestNetwork " + getAdUnitId();
    }

    @Override
    public Size getActualAdSize() {
        return ADSIZE_320x50;
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeout) {
        // Keeps the answer and delay and changes only the options, so a reconfigured unit answers
        // the same way at the new show rate and soft timeout.
        return new TestNetworkConfiguration(getAdUnitId(), answer, answerDelayMillis, reconfigureWithOptions(showRate, softTimeout));
    }
}
