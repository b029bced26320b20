package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for AppLovin MAX's banner view: no ad network is here, so it stays empty. */
public class MaxAdView extends View {

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void loadAd() {
    }
}
