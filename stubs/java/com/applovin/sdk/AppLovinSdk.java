package com.applovin.sdk;

import android.content.Context;

/** Stand-in for AppLovin's SDK, which needs its ad network: starting it does nothing here. */
public class AppLovinSdk {

    public static void initializeSdk(Context context) {
    }
}
