/*
 * A menu screen offering two choices, each opening a different screen after a short wait. A tap
 * plays a press animation, shows a progress dialog for three seconds, then opens the TV shows or
 * movies screen and asks the application object for an interstitial ad. On creation it fills a
 * native ad container and a banner through the shared MyApplication, which every ad helper reaches
 * by casting the application context. The navigating flag is set on a tap and cleared inside the
 * delayed task.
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

public class TypeActivity extends AppCompatActivity implements View.OnClickListener{
    LinearLayout type1,type2;
    private MyApplication myApplication;
    AppCompatActivity mactivity;
    boolean navigating;

    LinearLayout adView;
    NativeAd nativeAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type);
        // Both ad helpers look up views by id, so they must run after setContentView.
        ShowNativead();
        InitializeAds();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        type1=findViewById(R.id.type_1);
        type1.setOnClickListener(this);

        type2=findViewById(R.id.type_2);
        type2.setOnClickListener(this);

    }

    @Override
    public void onClick(final View v) {
        // Taps while a navigation is pending are ignored, so the next screen opens once.
        if (navigating) return;
        navigating = true;

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_press);
        v.startAnimation(animation);

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        // Set after show() so this layout replaces the default content ProgressDialog builds when
        // first shown.
        progressDialog.setContentView(R.layout.progress_dialog);
        // A transparent window background leaves only the custom layout visible.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The no-argument Handler uses this thread's looper, so the task runs on the UI thread
        // after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // A screen closed or rotated during the wait opens nothing.
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                navigating = false;

                // The id of the tapped view picks the target; only the two registered views reach
                // this listener.
                switch (v.getId()) {
                    case R.id.type_1:
                        startActivity(new Intent(TypeActivity.this, TvShowsActivity.class));
                        // The interstitial is requested after the next screen is started.
                        shoInter();
                        break;

                    case R.id.type_2:
                        Intent movie = new Intent(TypeActivity.this, MoviesActivity.class);
                        startActivity(movie);
                        shoInter();
                        break;
                    default:
                        Toast.makeText(TypeActivity.this,"Nothing happened",Toast.LENGTH_LONG).show();
                }

            }
        }, 3000);
    }
    private void InitializeAds() {
        // This cast needs MyApplication to be the application class, or it throws
        // ClassCastException.
        myApplication = (MyApplication) getApplicationContext();
        RelativeLayout mBannerContainer = findViewById(R.id.banner);

        myApplication.setBannerAd(mBannerContainer);
    }

    public void ShowNativead(){
        myApplication = (MyApplication) getApplicationContext();
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        myApplication.ShowNativead(nativeAdLayout,adView,nativeAd,this);
    }

    private void shoInter() {
        myApplication = (MyApplication) getApplicationContext();
        myApplication.showInterstitial(this);
    }
}
