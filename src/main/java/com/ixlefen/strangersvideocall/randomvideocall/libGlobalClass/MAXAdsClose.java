package com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass;

/** Called once a full-screen ad is closed, or at once when none was ready. */
public interface MAXAdsClose {

    void onclickjvb();
}
