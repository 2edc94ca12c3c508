/*
 * Keeps the app's ad state for the whole process and hands ready-made ads to activities. onCreate
 * sends a Volley GET for a JSON ad config; the response fills the static unit IDs and
 * checkNetworkAd, then loads AdMob ads, Facebook Audience Network ads, or both, and
 * getmyAdsfromfirbase can do the same from a Firebase Realtime Database node. Activities later
 * call setBannerAd, ShowNativead and showInterstitial, which choose a network from checkNetworkAd,
 * and for "badr" pick one at random through generate(). The loaded banner views and interstitials
 * sit in instance fields shared by the load callbacks and the show methods, so a show only
 * succeeds once the matching load callback has run.
 */
package com.solrevo.mlskinkin.fcapp;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activities cast getApplicationContext() to this class, so it has to be the application class the
 * app runs with, or that cast throws ClassCastException.
 */
public class MyApplication extends Application {
    private final String TAG = MyApplication.class.getSimpleName();
    /**
     * Set by a successful load callback and set back to null when the ad is shown or fails to
     * load; setShowInterstitialAdmob shows it only while it is non-null.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * One AdMob banner for the whole app, created by buildAdRequestAdMob and moved from container
     * to container by setBannerAdmob.
     */
    private AdView adView;
    /**
     * One Facebook banner for the whole app, created by RequestFacebookAd and moved between
     * containers by setBannerFacebook.
     */
    private com.facebook.ads.AdView mAdViewFacebook;
    /**
     * The load listeners add a freshly loaded banner here only when it is non-null; setBannerAd
     * works on the container it is given instead.
     */
    RelativeLayout bannerView;
    /**
     * Written by each config response and read later by BuildinterAdmob and the native ad methods,
     * so they hold null until a response has arrived.
     */
    public static String InterstitialID,bannerID,NativeadsID;
    /**
     * Reloads itself from its own listener after each display and dismissal.
     */
    private com.facebook.ads.InterstitialAd mInterstitialFacebook;
    /**
     * One of "admob", "facebook" or "badr", compared ignoring case; any other value, or null before
     * a config response, makes every build and show method do nothing.
     */
    public static String checkNetworkAd;
    /**
     * Facebook native ad unit ID from the config, passed to Ads_utils.loadNativeAd.
     */
    String Nativeadsf;
     DatabaseReference databaseads;
     /**
      * These three keys are matched against checkNetworkAd ignoring case, so a config value of
      * "AdMob" or "BADR" also matches.
      */
     String AdMob = "admob";
     String Facebook = "facebook";

    public String Badr = "badr";
     /**
      * The response has to be a JSON object holding an "ADS" object with the seven string keys
      * read in getmyAdsfromserver.
      */
     String url = "https://ads-config.example/settings.json";

    @Override
    public void onCreate() {
        super.onCreate();
        // The config request is asynchronous, so activities created right after start can run
        // before checkNetworkAd is set; builBanner, buildnative and buildInterstitial then do
        // nothing.
        getmyAdsfromserver();
    }


    /**
     * Reads the same seven settings from the "ADS" child of the Firebase Realtime Database and
     * dispatches the same way as getmyAdsfromserver. addValueEventListener stays registered, so
     * every later change to that node runs the dispatch again and recreates the ad objects.
     */
    public void getmyAdsfromfirbase() {
        databaseads = FirebaseDatabase.getInstance().getReference().child("ADS");
        databaseads.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // These reads sit outside the try blocks, so a missing child makes getValue()
                // return null and toString() throw NullPointerException inside the listener.
                checkNetworkAd = dataSnapshot.child("networkAd").getValue().toString();
                bannerID = dataSnapshot.child("banner_id").getValue().toString();
                InterstitialID = dataSnapshot.child("Interstitial_id").getValue().toString();
                String bannerIDf = dataSnapshot.child("banner_idf").getValue().toString();
                String InterstitialIDf = dataSnapshot.child("Interstitial_idf").getValue().toString();
                Nativeadsf = dataSnapshot.child("Nativeads_idf").getValue().toString();
                NativeadsID = dataSnapshot.child("Nativeads_id").getValue().toString();


                // Only the three known values load anything; any other networkAd value leaves the
                // fields set above but creates no ads.
                if (checkNetworkAd.equalsIgnoreCase(AdMob)) {
                    try {
                        buildAdRequestAdMob(bannerID, InterstitialID,NativeadsID);

                    } catch (Exception e) {
                        setLog("Somthing wrong about AdMob Request cause : " + e);
                    }

                } else if (checkNetworkAd.equalsIgnoreCase(Facebook)) {
                    try {
                        RequestFacebookAd(bannerIDf, InterstitialIDf,Nativeadsf);
                    } catch (Exception e) {
                        setLog("Somthing wrong about Facebook Request cause : " + e);
                    }
                } else if (checkNetworkAd.equalsIgnoreCase(Badr)){

                    // Both networks are loaded so the show methods can pick either one at random;
                    // since both calls share one try, an exception from the AdMob setup skips the
                    // Facebook request.
                    try {
                        buildAdRequestAdMob(bannerID, InterstitialID,NativeadsID);
                        RequestFacebookAd(bannerIDf, InterstitialIDf,Nativeadsf);
                    } catch (Exception e) {
                        setLog("Somthing wrong about Facebook & admob Request cause : " + e);
                    }
                }


            }

            // A cancelled read changes nothing, so earlier settings and ads stay in place.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Makes a new RequestQueue on each call and queues one GET; Volley delivers the response on
     * the main thread, which the view work in the ad setup relies on.
     */
    public void getmyAdsfromserver() {
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // getJSONObject and getString throw JSONException when a key is
                            // missing, and the catch below stops at that key. For example, if
                            // "banner_idf" is missing, checkNetworkAd, bannerID and InterstitialID
                            // keep their new values but no ads are loaded.
                            JSONObject ads = response.getJSONObject("ADS");
                            checkNetworkAd = ads.getString("networkAd");
                            bannerID = ads.getString("banner_id");
                            InterstitialID = ads.getString("Interstitial_id");
                            String InterstitialIDf = ads.getString("Interstitial_idf");
                            String bannerIDf = ads.getString("banner_idf");
                            Nativeadsf = ads.getString("Nativeads_idf");
                            NativeadsID = ads.getString("Nativeads_id");

                            Log.d(TAG,"NativeadsIDf: "+Nativeadsf);
                            Log.d(TAG,"NativeadsID: "+NativeadsID);
                            // String literals with the same values as the AdMob, Facebook and Badr
                            // fields used by the Firebase path.
                            if (checkNetworkAd.equalsIgnoreCase("admob")) {
                                try {
                                    buildAdRequestAdMob(bannerID, InterstitialID,NativeadsID);


                                } catch (Exception e) {
                                    setLog("Somthing wrong about AdMob Request cause : " + e);

                                }
                            } else if (checkNetworkAd.equalsIgnoreCase("facebook")) {
                                try {
                                    RequestFacebookAd(bannerIDf, InterstitialIDf,Nativeadsf);


                                } catch (Exception e) {
                                    setLog("Somthing wrong about Facebook Request cause : " + e);
                                }

                            }else if (checkNetworkAd.equalsIgnoreCase("badr")){
                                try {
                                    buildAdRequestAdMob(bannerID, InterstitialID,NativeadsID);
                                    RequestFacebookAd(bannerIDf, InterstitialIDf,Nativeadsf);

                                } catch (Exception e) {
                                    setLog("Somthing wrong about Facebook & admob Request cause : " + e);

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // After a network or HTTP error checkNetworkAd stays null, so every build and show
                // method does nothing for the rest of the process.
                setLog("Somthing wrong about Ads config Request cause : " + error);
            }
        });
        queue.add(jsonRequest);
    }

    /**
     * Parameter names hide the static fields of the same names; callers pass those static values.
     * Called again, it replaces adView and mInterstitialAd with new objects.
     */
    public void buildAdRequestAdMob(String bannerID, String interstitialID, String NativeadsID) {
        // Initialize Banner Ad
        adView = new AdView(this);
        // The ad unit ID has to be set before loadAd, which the next lines do in that order.
        adView.setAdSize(AdSize.SMART_BANNER);



        adView.setAdUnitId(bannerID);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                if (bannerView != null) {
                    bannerView.addView(adView);
                }
            }
        });

        // Initialize interstitial ads
        AdRequest InterstitialadRequest = new AdRequest.Builder().build();
        // The load completes later in a callback, so the content callback is set there, on the
        // loaded ad.
        InterstitialAd.load(this,interstitialID, InterstitialadRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // This callback only clears the reference once the ad is shown; the next
                        // load is started by setShowInterstitialAdmob through BuildinterAdmob.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                            }
                            @Override
                            public void onAdDismissedFullScreenContent() {

                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // With the reference null, a later setShowInterstitialAdmob only logs that
                        // no ad is ready.
                        mInterstitialAd = null;
                    }
                });
    }
    /**
     * Reloads the AdMob interstitial with the static InterstitialID; as in buildAdRequestAdMob, the
     * content callback is set once the ad has loaded.
     */
    public void BuildinterAdmob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,InterstitialID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                            }
                            @Override
                            public void onAdDismissedFullScreenContent() {

                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Starts the Audience Network SDK, then creates and loads a 50dp-high banner and an
     * interstitial from the given unit IDs, storing both in fields for the show methods.
     */
    public void RequestFacebookAd(String banner_Id, String interstitial_Id,String Nativeads)
    {
        AudienceNetworkAds.initialize(this);

        // initialize banner Id
        mAdViewFacebook = new com.facebook.ads.AdView(this, banner_Id, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // Request an ad
        mAdViewFacebook.loadAd();

        mAdViewFacebook.loadAd(
                mAdViewFacebook.buildLoadAdConfig().withAdListener(
                        new com.facebook.ads.AdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {

                                setLog("Banner Facebook on Failed Loaded");
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                setLog("Banner Facebook on Loaded");
                                if (bannerView != null) {
                                    // setBannerAd goes through builBanner, so in "badr" mode this
                                    // Facebook load event may put the AdMob banner into the
                                    // container instead.
                                    setBannerAd(bannerView);
                                }
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }
                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        }) );
        // initialize interstitial
        mInterstitialFacebook = new com.facebook.ads.InterstitialAd(this, interstitial_Id);

        // The listener loads a new ad after each display and dismissal, so the next
        // setShowInterstitialFacebook finds a fresh one once that load finishes.
        mInterstitialFacebook.loadAd(
                mInterstitialFacebook.buildLoadAdConfig().withAdListener(
                new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        mInterstitialFacebook.loadAd();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        mInterstitialFacebook.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // After a failed load isAdLoaded() stays false, so
                        // setShowInterstitialFacebook shows nothing.
                        setLog("Interstitial Facebook on Failed Loaded");
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        setLog("Interstitial Facebook Loaded");

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }


                }));
        mInterstitialFacebook.loadAd();
    }


     /**
      * Shows an interstitial over the given activity if the chosen network has one loaded; before
      * the config has arrived it does nothing.
      */
     public void showInterstitial(AppCompatActivity mactivity) {
        buildInterstitial(mactivity);
    }

    /**
     * Index 0 loads an AdMob native ad with NativeadsID through Ads_utils, and 1 a Facebook one
     * with Nativeadsf; generate() only returns 0 or 1.
     */
    private void setNativeRandom(final int index, NativeAdLayout nativeAdLayout, LinearLayout AdChoices, NativeAd nativeAd, Activity activity) {
        switch (index) {
            case 0: {
                Ads_utils adsUtils = new Ads_utils(activity);
                adsUtils.admob_native_ads( true,activity,NativeadsID );
                // This checks the Audience Network library's BuildConfig.DEBUG, not the app's own
                // flag.
                if (com.facebook.ads.BuildConfig.DEBUG)
                    Log.d("Pedro", "Interstitial Random 0 : admob");
            }
            break;
            case 1: {
                Ads_utils adsUtils = new Ads_utils(activity);
                adsUtils.loadNativeAd( nativeAdLayout,AdChoices,nativeAd,activity,Nativeadsf );

                if (com.facebook.ads.BuildConfig.DEBUG)
                    Log.d("Pedro", "Interstitial Random 1 : facebook");
            }
            break;
        }
    }

    /**
     * Puts the network's already loaded banner into the given container; if none has been created
     * yet it leaves the container as it is.
     */
    public void setBannerAd(RelativeLayout bannerView) {
        builBanner(bannerView);
    }

    // Utility to show Native Ads
    public void  ShowNativead(NativeAdLayout nativeAdLayout, LinearLayout AdChoices, NativeAd nativeAd, Activity activity)
    {
        // The Facebook native path uses nativeAdLayout, AdChoices and nativeAd; the AdMob path
        // uses only the activity.
        buildnative(nativeAdLayout,AdChoices,nativeAd,activity);
    }
    /**
     * Does nothing if called before checkNetworkAd has been set by a config response.
     */
    private void buildnative(NativeAdLayout nativeAdLayout, LinearLayout AdChoices, NativeAd nativeAd, Activity activity) {
        // The constant is the receiver, so a null checkNetworkAd gives false here instead of a
        // NullPointerException.
        if (AdMob.equalsIgnoreCase(checkNetworkAd)){
            setShownativeAdmob(activity);
        }else  if (Facebook.equalsIgnoreCase(checkNetworkAd)){
            setShownativeFacebook(nativeAdLayout,AdChoices,nativeAd,activity);
        }else if (Badr.equalsIgnoreCase(checkNetworkAd)){
            setNativeRandom(generate(),nativeAdLayout,AdChoices,nativeAd,activity);
        }

    }
    private void setShownativeAdmob(Activity activity) {
        // A new Ads_utils is made for each call, bound to the activity that asked for the ad.
        Ads_utils adsUtils = new Ads_utils(activity);
        adsUtils.admob_native_ads( true,activity,NativeadsID );
    }

    private void setShownativeFacebook(NativeAdLayout nativeAdLayout, LinearLayout AdChoices, NativeAd nativeAd, Activity activity) {
        Ads_utils adsUtils = new Ads_utils(activity);
        adsUtils.loadNativeAd( nativeAdLayout,AdChoices,nativeAd,activity,Nativeadsf );

    }



    /**
     * Shows the loaded ad, then right away starts loading the next one; the show callback nulls
     * mInterstitialAd and the new load callback sets it again when the next ad arrives.
     */
    private void setShowInterstitialAdmob(AppCompatActivity mactivity){

        if (mInterstitialAd != null) {
            mInterstitialAd.show(mactivity);
            BuildinterAdmob();
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    private void setShowInterstitialFacebook(){

        // isAdLoaded() is checked because show() needs a finished load; no reload is started here,
        // since the interstitial listener already reloads after each display.
        if (mInterstitialFacebook != null && mInterstitialFacebook.isAdLoaded()) {
            mInterstitialFacebook.show();

        }

    }


    /**
     * Index 0 shows the AdMob interstitial, 1 the Facebook one.
     */
    private void setInterstitialRandom(final int index, AppCompatActivity mactivity) {
        switch (index) {
            case 0: {
                setShowInterstitialAdmob(mactivity);
                if (com.facebook.ads.BuildConfig.DEBUG)
                    Log.d("Pedro", "Interstitial Random 0 : admob");
            }
            break;
            case 1: {
                setShowInterstitialFacebook();
                if (com.facebook.ads.BuildConfig.DEBUG)
                    Log.d("Pedro", "Interstitial Random 1 : facebook");
            }
            break;
        }

    }
    /**
     * generate() gives 0 for the AdMob banner and 1 for the Facebook banner, each about half the
     * time.
     */
    private void setBannerRandom(final int index, RelativeLayout bannerView) {
        switch (index) {
            case 0: {
                setBannerAdmob(bannerView);
                if (com.facebook.ads.BuildConfig.DEBUG)
                    Log.d("Pedro", "Banner Random 0 : admob");
            }
            break;
            case 1: {
                setBannerFacebook(bannerView);
                if (com.facebook.ads.BuildConfig.DEBUG)
                    Log.d("Pedro", "Banner Random 1 : facebook");
            }
            break;
        }

    }


    /**
     * Returns early when no AdMob banner has been created yet. The banner is first taken out of
     * its old parent, such as the previous screen's container, because a view can only have one
     * parent and addView would throw otherwise.
     */
    private void setBannerAdmob(RelativeLayout bannerView) {
        if (adView == null)
            return;
        if (adView.getParent() != null)
            ((ViewGroup) adView.getParent()).removeView(adView);
        // Clears whatever banner the container held, so each container shows at most one.
        bannerView.removeAllViews();
        bannerView.addView(adView);
        bannerView.invalidate();
    }

    /**
     * Works like setBannerAdmob, but for the Facebook banner.
     */
    private void setBannerFacebook(RelativeLayout bannerView) {
        if (mAdViewFacebook == null)
            return;
        if (mAdViewFacebook.getParent() != null)
            ((ViewGroup) mAdViewFacebook.getParent()).removeView(mAdViewFacebook);
        bannerView.removeAllViews();
        bannerView.addView(mAdViewFacebook);
        bannerView.invalidate();
    }

    /**
     * Before the config response, checkNetworkAd is null and none of the three branches run.
     */
    private void builBanner(RelativeLayout bannerView){

        if (AdMob.equalsIgnoreCase(checkNetworkAd)){
            setBannerAdmob(bannerView);
        }else  if (Facebook.equalsIgnoreCase(checkNetworkAd)){
            setBannerFacebook(bannerView);
        }else if (Badr.equalsIgnoreCase(checkNetworkAd)){
            setBannerRandom(generate(),bannerView);
        }


     }
    /**
     * Before the config response, checkNetworkAd is null and nothing is shown.
     */
    private void buildInterstitial(AppCompatActivity mactivity){

        if (AdMob.equalsIgnoreCase(checkNetworkAd)){
            setShowInterstitialAdmob(mactivity);
        }else  if (Facebook.equalsIgnoreCase(checkNetworkAd)){
            setShowInterstitialFacebook();
        }else if (Badr.equalsIgnoreCase(checkNetworkAd)) {
            setInterstitialRandom(generate(), mactivity);
        }



    }

    private void setLog(String s) {
        Log.d("myAd", s);
    }

    private int generate() {
        // nextInt(2) returns 0 or 1 with equal odds; a new Random is made on each call.
        return new Random().nextInt(2);
    }


}
