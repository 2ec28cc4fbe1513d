/*
 * Stand-in for the ad service's SDK (not the real one): never has an ad. See README.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * A full-screen ad for one placement. This stand-in reaches no ad service: every load fails and
 * reports that to the listener, and no ad is ever loaded or shown.
 */
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad service in this build"));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    /** Drops the listener; the ad loads no more. */
    public void destroy() {
        listener = null;
    }
}
