package com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

/** AppLovin MAX: the banners of Login and Start, and the full-screen ad on leaving the call. */
public class EarnCodeMAX {

    public static void MAXinitializeSdk(Context context) {
        AppLovinSdk.initializeSdk(context);
    }

    public static void loadMAXBannerADS(Activity activity, LinearLayout container) {
        MaxAdView adView = new MaxAdView(Constant.ADDDATA, activity);
        container.addView(adView);
        adView.loadAd();
    }

    public static MaxInterstitialAd loadMAXFullScreenAds(Activity activity) {
        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(Constant.ADDDATA, activity);
        interstitialAd.loadAd();
        return interstitialAd;
    }

    /** Shows the ad when it is ready and calls close once it is hidden; with none ready, at once. */
    public static void ShowMAXFullScreenAdListener(Activity activity, MaxInterstitialAd interstitialAd, final MAXAdsClose close) {
        if (interstitialAd.isReady()) {
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdHidden() {
                    close.onclickjvb();
                }
            });
            interstitialAd.showAd();
        } else {
            close.onclickjvb();
        }
    }
}
