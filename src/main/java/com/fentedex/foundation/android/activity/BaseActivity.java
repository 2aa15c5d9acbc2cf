/*
 * Each start-activity overload first asks the UnwantedStartActivityDetector singleton whether the
 * launch is allowed, and only then hands it to the AppCompatActivity implementation. For
 * startActivities, the whole intent array is checked with a single areAllowed call. A refused
 * launch is dropped silently: nothing starts, no exception is thrown, and for the ForResult
 * variants no result comes back for that request code.
 */
package com.fentedex.foundation.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fentedex.foundation.android.UnwantedStartActivityDetector;

/**
 * Forms a base for other activities, and contains features shared across activities.
 * <p/>
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void startActivity(Intent intent) {
        if (UnwantedStartActivityDetector.getInstance().isAllowed(intent)) {
            super.startActivity(intent);
        }
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        if (UnwantedStartActivityDetector.getInstance().isAllowed(intent)) {
            super.startActivity(intent, options);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (UnwantedStartActivityDetector.getInstance().isAllowed(intent)) {
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (UnwantedStartActivityDetector.getInstance().isAllowed(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * The array is judged as one unit, so from this class either the whole batch starts or none of
     * it does.
     */
    @Override
    public void startActivities(Intent[] intents) {
        if (UnwantedStartActivityDetector.getInstance().areAllowed(intents)) {
            super.startActivities(intents);
        }
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        if (UnwantedStartActivityDetector.getInstance().areAllowed(intents)) {
            super.startActivities(intents, options);
        }
    }
}
