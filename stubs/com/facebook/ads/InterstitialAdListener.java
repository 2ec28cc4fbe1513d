/*
 * Stand-in for the ad service's SDK (not the real one): never has an ad. See README.
 */
package com.facebook.ads;

/**
 * What happens to a full-screen ad.
 */
public interface InterstitialAdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
