/*
 * Stand-in for the ad service's interstitial: it is never loaded and shows nothing.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Drops the listener the library calls on ad events.
     */
    public void setAdListener(AdListener listener) {
    }

    /** The stand-in has no ad to load. */
    public void loadAd(PublisherAdRequest request) {
    }

    /** No ad is ever loaded. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
