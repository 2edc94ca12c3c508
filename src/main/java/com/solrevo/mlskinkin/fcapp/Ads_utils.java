package com.solrevo.mlskinkin.fcapp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads a native ad of either network and, once it has loaded, shows it in the screen's native ad
 * container with the native_ad layout.
 */
public class Ads_utils {
    /**
     * Used only by showNativeAd to inflate the ad layout. The load methods take their own activity
     * argument, which hides this field inside them.
     */
    private final Activity activity;

    public Ads_utils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Loads an AdMob native ad for the given unit id into the activity's native_ad_container; every
     * caller passes true for show.
     */
    public void admob_native_ads(boolean show, final Activity activity, String NativeadsID) {
        // The show argument is not read here. The ad is always placed once it loads.
        AdLoader adLoader = new AdLoader.Builder(activity, NativeadsID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The container is looked up when the ad arrives, on the activity passed
                        // to this call rather than the one held in the field.
                        ViewGroup adContainer = activity.findViewById(R.id.native_ad_container);
                        showNativeAd(adContainer, nativeAd.getHeadline(), nativeAd.getBody(), nativeAd.getCallToAction());
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a Facebook native ad for the given placement id into nativeAdLayout; the screens pass
     * AdChoices and nativeAd as null, so a new ad is made for the placement.
     */
    public void loadNativeAd(final NativeAdLayout nativeAdLayout, LinearLayout AdChoices, com.facebook.ads.NativeAd nativeAd,
                             Activity activity, String Nativeadsf) {
        // A NativeAd passed in is loaded again as it is. Only null makes a new one for the
        // placement Nativeadsf.
        if (nativeAd == null) {
            nativeAd = new com.facebook.ads.NativeAd(activity, Nativeadsf);
        }
        // The parameter is reassigned above, so the listener needs this final copy to capture it.
        final com.facebook.ads.NativeAd ad = nativeAd;
        ad.loadAd(
                ad.buildLoadAdConfig().withAdListener(
                        new NativeAdListener() {
                            @Override
                            public void onAdLoaded(Ad loaded) {
                                // The advertiser name fills the title row, since this network's ad
                                // is shown through the same layout as AdMob's.
                                showNativeAd(nativeAdLayout, ad.getAdvertiserName(), ad.getAdBodyText(), ad.getAdCallToAction());
                            }

                            @Override
                            public void onMediaDownloaded(Ad loaded) {
                            }

                            // A failed load changes nothing, so the container keeps whatever it
                            // showed before.
                            @Override
                            public void onError(Ad loaded, AdError adError) {
                            }

                            @Override
                            public void onAdClicked(Ad loaded) {
                            }

                            @Override
                            public void onLoggingImpression(Ad loaded) {
                            }
                        }));
    }

    /**
     * The layout is inflated against the container so it gets that parent's layout params, but it
     * is not attached until the container has been emptied.
     */
    private void showNativeAd(ViewGroup adContainer, String title, String body, String callToAction) {
        View adView = LayoutInflater.from(activity).inflate(R.layout.native_ad, adContainer, false);
        ((TextView) adView.findViewById(R.id.native_ad_title)).setText(title);
        ((TextView) adView.findViewById(R.id.native_ad_body)).setText(body);
        ((TextView) adView.findViewById(R.id.native_ad_call_to_action)).setText(callToAction);
        // Emptying the container first means a second load on the same screen replaces the ad
        // rather than stacking a second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
