package com.applovin.mediation;

/** Stand-in for AppLovin MAX's ad listener: told when a shown full-screen ad is closed. */
public interface MaxAdListener {

    void onAdHidden();
}
