// Stand-in for Tag Manager's TagManager: play-services-analytics holds the real one, but it fetches its container
// from the network on every load and can't read the shipped default containers, whose values hold arrays (the ad
// settings' segments), so its classes are left out of the build. Only the members this project calls.
// No network: loadContainerPreferNonDefault reads the default container resource
// (getResources().openRawResource(rawResId)) as a JSON object and answers with a default Container holding its
// keys and a success Status (code 0). If that resource cannot be read or parsed, the Status is a failure
// (code 1, message naming the problem) and the Container is empty. The result reaches a callback set with
// PendingResult.setResultCallback later, posted on the main looper.
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class TagManager {
    static final String TAG = "TagManager";

    private static TagManager instance;

    private Context context;
    private final DataLayer dataLayer = new DataLayer();
    private boolean verbose;

    private TagManager(Context context) {
        this.context = context;
    }

    public static synchronized TagManager getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null) {
            instance = new TagManager(appContext);
        } else {
            // Resources are read through the latest context given.
            instance.context = appContext;
        }
        return instance;
    }

    public void setVerboseLoggingEnabled(boolean enable) {
        verbose = enable;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        JSONObject values;
        Status status;
        try {
            values = readJson(defaultContainerResourceId);
            status = new Status(0, "Loaded default container");
        } catch (Exception e) {
            values = new JSONObject();
            status = new Status(1, "Default container resource could not be read: " + e);
        }
        if (verbose) {
            Log.v(TAG, "Container " + containerId + ": " + status + ", values " + values);
        }
        final ContainerHolder holder = new ContainerHolder(status, new Container(containerId, values));
        return new PendingResult<ContainerHolder>() {
            @Override
            public void setResultCallback(final ResultCallback<? super ContainerHolder> callback) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(holder);
                    }
                });
            }

            @Override public ContainerHolder await() { return holder; }
            @Override public ContainerHolder await(long time, TimeUnit unit) { return holder; }
            @Override public void cancel() { }
            @Override public boolean isCanceled() { return false; }
            @Override public void setResultCallback(ResultCallback<? super ContainerHolder> callback, long time, TimeUnit unit) { setResultCallback(callback); }
        };
    }

    private JSONObject readJson(int rawResId) throws Exception {
        InputStream in = context.getResources().openRawResource(rawResId);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            in.close();
        }
    }
}
