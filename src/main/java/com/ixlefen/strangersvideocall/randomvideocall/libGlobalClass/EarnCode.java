package com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass;

import android.content.Context;

import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.app_open_ads.general.GGAppOpenAds;

/** GreedyGame SDK X: started by the splash, whose app-open ad Login and Start show. */
public class EarnCode {

    public static void SDKXinitializeSdk(Context context) {
        GreedyGameAds.initWith(context);
    }

    public static void loadGoogleAPPOpenAdsBYSDKX(Context context) {
        GGAppOpenAds.loadAd(Constant.ADDDATA);
    }
}
