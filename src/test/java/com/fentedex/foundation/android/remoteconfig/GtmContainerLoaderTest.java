/*
 * Checks two remote-config loading paths. GtmContainerLoader, given a bundled defaults resource,
 * hands one RemoteConfigSource to the callback on the main thread. The parsed values include a
 * plain string flag and a cross-promotion list. A RemoteConfig whose callback asks for updates
 * still reaches loadFromNetwork when load is called from the main thread, which is where
 * Robolectric runs the test body.
 */
package com.fentedex.foundation.android.remoteconfig;

import com.fentedex.foundation.android.crosspromotion.PromotedApp;
import com.fentedex.foundation.android.h.ConfigCallback;
import com.fentedex.foundation.android.h.RemoteConfig;
import com.fentedex.foundation.android.h.RemoteConfigSource;
import com.fentedex.foundation.android.market.GooglePlayAppStore.GooglePlayStore;
import com.rennovio.mirror.AppTestRunner;
import com.rennovio.mirror.R;
import com.rennovio.mirror.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class GtmContainerLoaderTest {
    @Test
    public void defaultContainerValuesReachTheCallbackOnTheMainThread() throws Exception {
        final List<RemoteConfigSource> loaded = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        // The raw resource supplies the default values that the callback is expected to receive.
        new GtmContainerLoader(RuntimeEnvironment.getApplication(), new GooglePlayStore(), "GTM-TEST",
                R.raw.remote_config_defaults).load(new ConfigCallback() {
            @Override
            public void onLoadSuccessful(RemoteConfigSource values) {
                loaded.add(values);
                threads.add(Thread.currentThread());
            }
        });
        // The callback's recordings are read only after TestHost.drainLoggers returns.
        TestHost.drainLoggers();

        assertEquals(1, loaded.size());
        // The thread is compared by identity with the main looper's thread, so a callback from any
        // worker thread fails here.
        assertEquals(android.os.Looper.getMainLooper().getThread(), threads.get(0));
        RemoteConfigSource values = loaded.get(0);
        // Flags come back as strings, so the boolean default reads as "false".
        assertEquals("false", values.getString("mirror_3d_enabled"));
        // The cross-promotion entry is JSON inside the defaults, read through the same list
        // parsing as the other remote sources.
        assertEquals("com.candl.athena", values.getList("cross_promotion_apps", PromotedApp.class).get(0).getPackageName());
    }

    @Test
    public void aCallbackThatWantsUpdatesStillAsksForThemWhenLoadedFromTheMainThread() throws Exception {
        final List<Boolean> asked = new ArrayList<>();
        // loadFromNetwork is overridden only to record what the callback answers to wantUpdates,
        // so nothing touches the network.
        new RemoteConfig() {
            @Override
            protected void loadFromNetwork(ConfigCallback callback) {
                asked.add(callback.wantUpdates());
            }
        }.load(new ConfigCallback() {
            @Override
            public boolean wantUpdates() {
                return true;
            }

            @Override
            public void onLoadSuccessful(RemoteConfigSource values) {
            }
        });
        TestHost.drainLoggers();

        // A single true entry shows that loadFromNetwork ran once and saw the callback's wish for
        // updates.
        assertEquals(Collections.singletonList(true), asked);
    }
}
