// Stand-in for Facebook Audience Network, which no registry here serves: only the members the app
// calls.
// A load always succeeds with a blank ad; show() logs the placement and reports the ad displayed
// and closed. Every callback is posted to the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener adListener;
    private boolean adLoaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        adListener = config.adListener;
        loadAd();
    }

    public void loadAd() {
        final InterstitialAdListener listener = adListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                adLoaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void show() {
        Log.i("AudienceNetwork", "Interstitial shown: " + placementId);
        adLoaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Closed follows shown at once here; a real interstitial reports closed only when
                // the user dismisses it.
                if (adListener != null) {
                    adListener.onInterstitialDisplayed(InterstitialAd.this);
                    adListener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
    }

    public static class InterstitialLoadAdConfig {
        private InterstitialAdListener adListener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }
    }
}
