// Stand-in for Google Mobile Ads' com.google.android.gms.ads.InterstitialAd (an ad service, not
// rebuilt): a request is taken, but no ad is ever loaded, so there is never one to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is dropped, so onAdLoaded and onAdClosed never fire.
     */
    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
