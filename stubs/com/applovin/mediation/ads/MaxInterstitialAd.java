// Stand-in for com.applovin.mediation.ads.MaxInterstitialAd, the full-screen ad. Ad services are
// not rebuilt: no ad is ever ready, and every load reports onAdLoadFailed on the main looper, as
// the SDK's callbacks come.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {

    private final String adUnitId;
    private MaxAdListener listener;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * No ad is ever served: reports onAdLoadFailed, unless the ad is destroyed first.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError() {
                    });
                }
            }
        });
    }

    /**
     * Always false: no ad ever loads.
     */
    public boolean isReady() {
        return false;
    }

    /**
     * Shows nothing, as no ad is ever ready.
     */
    public void showAd() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
