/*
 * Shows a screen with two platform choices, plus the native and banner ads taken from
 * MyApplication. Tapping either choice plays a press animation, shows a progress dialog for three
 * seconds, then opens TypeActivity and asks MyApplication for an interstitial. The navigating flag
 * blocks more taps until that delayed step runs.
 */
package com.solrevo.mlskinkin.fcapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public class PlatformActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Not assigned in this class, so ShowNativead passes null as the AdChoices container; nativeAd
     * is passed as null the same way.
     */
    LinearLayout adView;
    LinearLayout platform1, platform2;
    AppCompatActivity mactivity;
    /**
     * Set on the first tap and cleared in the delayed runnable.
     */
    boolean navigating;
    NativeAd nativeAd;
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ads are requested right after the layout is set, so their containers can already be
        // found by ID.
        setContentView(R.layout.activity_platform);

        /// Show Native ADS
        ShowNativead();
        // Initialize Ads
        InitializeAds();

        //Full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // OnClick Item
        platform1 = findViewById(R.id.platform_1);
        platform1.setOnClickListener(this);

        platform2 = findViewById(R.id.platform_2);
        platform2.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // Taps while a navigation is pending are ignored, so the next screen opens once.
        if (navigating) return;
        navigating = true;
        final Animation animButtonPress = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_press);

        v.startAnimation(animButtonPress);
        final ProgressDialog progressDialog = new ProgressDialog(PlatformActivity.this);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent
        );

        // Handler() uses this thread's looper, so the runnable runs on the main thread 3000 ms
        // later.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // A screen closed or rotated during the wait opens nothing.
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss(); // dismiss the progress dialog
                // Cleared so taps work again when the user comes back to this screen.
                navigating = false;
                switch (v.getId()) {
                    // You Can Add click here
                    case R.id.platform_1:
                    // Both choices lead to the same screen.
                    case R.id.platform_2:
                        //intent
                        Intent intent = new Intent(PlatformActivity.this, TypeActivity.class);
                        // The interstitial is requested just after the next activity starts, so a
                        // ready ad appears over that change of screen.
                        startActivity(intent);
                        //show interstitial
                        shoInter();
                        break;
                    // Only platform1 and platform2 use this listener, so this branch runs only if
                    // another view is given it.
                    default:
                        Toast.makeText(PlatformActivity.this, "Nothing happened", Toast.LENGTH_LONG).show();
                        break;
                }

            }
        }, 3000L); //3 seconds


    }


    private void InitializeAds() {
        myApplication = (MyApplication) getApplicationContext();
        RelativeLayout layout = findViewById(R.id.banner);
        // Gives MyApplication this screen's banner container; if no banner has loaded yet, the
        // container stays empty.
        myApplication.setBannerAd(layout);
    }

    // Show Native Ads
    public void ShowNativead() {

        myApplication = (MyApplication) getApplicationContext();
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        // Uses the app-wide ad settings, so which network fills the container depends on the
        // config response.
        myApplication.ShowNativead(nativeAdLayout, adView, nativeAd, this);
    }
    // Show interstitial Ads
      private void shoInter() {
          myApplication = (MyApplication) getApplicationContext();
           myApplication.showInterstitial(this);
    }

}
