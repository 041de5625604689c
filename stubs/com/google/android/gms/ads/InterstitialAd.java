// Stand-in for the Mobile Ads SDK's interstitial, which no registry here serves: a load fills it at
// once, and show() displays nothing, empties it and tells the listener that the ad was closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
