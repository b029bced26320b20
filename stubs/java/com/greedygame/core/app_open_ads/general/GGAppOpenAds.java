package com.greedygame.core.app_open_ads.general;

/** Stand-in for GreedyGame SDK X's app-open ad: no ad network is here, so none loads or shows. */
public class GGAppOpenAds {

    public static void loadAd(String adUnitId) {
    }

    public static void show() {
    }
}
