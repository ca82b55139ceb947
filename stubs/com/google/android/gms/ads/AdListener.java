// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (an ad service, not rebuilt).
package com.google.android.gms.ads;

/**
 * The library has more callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
