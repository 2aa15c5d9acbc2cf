// Stand-in for Millennial Media's internal EnvironmentUtils (the SDK needs its ad servers): the project
// sets its static field applicationContext by reflection.
package com.millennialmedia.internal.utils;

import android.content.Context;

public class EnvironmentUtils {
    private static Context applicationContext;
}
