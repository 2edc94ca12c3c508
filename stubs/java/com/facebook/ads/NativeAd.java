// Stand-in for Facebook Audience Network, which no registry here serves: only the members the app
// calls.
// A load always succeeds with a blank native ad, whose body names its placement, reported later
// on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(final NativeLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config.adListener != null) {
                    config.adListener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /**
     * Fixed text here; a real native ad gives the advertiser named by the loaded ad.
     */
    public String getAdvertiserName() {
        return "Audience Network test ad";
    }

    public String getAdBodyText() {
        return "Placement " + placementId;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public static class NativeLoadAdConfig {
        private NativeAdListener adListener;

        public NativeLoadAdConfig withAdListener(NativeAdListener adListener) {
            this.adListener = adListener;
            return this;
        }
    }
}
