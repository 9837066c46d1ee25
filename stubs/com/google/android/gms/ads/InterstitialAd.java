// Stand-in for the Mobile Ads SDK's interstitial: with no ad server, an ad counts as loaded once loadAd
// is called; show() shows nothing, logs that it was shown and uses the ad up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        Log.d(TAG, "loaded " + adUnitId);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Logs even unloaded; the SDK shows nothing then.
     */
    public void show() {
        loaded = false;
        Log.d(TAG, "shown " + adUnitId);
    }
}
