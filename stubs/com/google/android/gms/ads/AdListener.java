// Stand-in for the ad service's listener, not the real SDK:
// onAdClosed() is called when an interstitial closes.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
