package com.greedygame.core;

import android.content.Context;

/** Stand-in for GreedyGame SDK X, which needs its ad network: starting it does nothing here. */
public class GreedyGameAds {

    public static void initWith(Context context) {
    }
}
