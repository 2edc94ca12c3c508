/*
 * Offers two movie options; a tap shows a three-second progress dialog, then opens
 * GetStartActivity and asks MyApplication to show an interstitial. onCreate places the native and
 * banner ads through the application object, then wires both option rows to onClick. The
 * navigating flag is set on a tap and cleared when the delayed Runnable runs, so only one
 * navigation is pending at a time.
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

public class MoviesActivity extends AppCompatActivity implements View.OnClickListener{

    LinearLayout movies1,movies2;

    NativeAd nativeAd;
    LinearLayout adView;
    AppCompatActivity mactivity;
    boolean navigating;
    private MyApplication myApplication;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);

        ShowNativead();
        InitializeAds();


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        movies1 = findViewById(R.id.movies_1);
        movies1.setOnClickListener(this);
        movies2 = findViewById(R.id.movies_2);
        movies2.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Taps while a navigation is pending are ignored, so the next screen opens once.
        if (navigating) return;
        navigating = true;
        Animation click = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_press);
        v.startAnimation(click);

        // The custom layout is set after show() because ProgressDialog creates its own content
        // when first shown. The transparent window background leaves only that layout visible.
        final ProgressDialog progressDialog =new ProgressDialog(MoviesActivity.this);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Created without a Looper argument, the Handler posts to the main thread that runs
        // onClick, so the Runnable may update the UI.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // A screen closed or rotated during the wait opens nothing.
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                // Reset before GetStartActivity starts, so both options work again after the user
                // returns.
                navigating = false;
                // Both options open GetStartActivity with no extras, so which one was tapped is
                // not passed on.
                switch (v.getId()) {
                    case R.id.movies_1:
                        Intent a_movies = new Intent(MoviesActivity.this, GetStartActivity.class);
                        startActivity(a_movies);

                        // Called after startActivity, so the next screen is already starting when
                        // this activity is handed to showInterstitial.
                        shoInter();


                        break;

                    case R.id.movies_2:
                        Intent b_movies = new Intent(MoviesActivity.this, GetStartActivity.class);
                        startActivity(b_movies);

                        shoInter();


                        break;

                    // onCreate registers only movies_1 and movies_2 here, so this branch runs only
                    // if another view is given this listener.
                    default:
                        Toast.makeText(MoviesActivity.this, "Nothing happened", Toast.LENGTH_LONG).show();
                        break;

                }
            }
        }, 3000);

    }
    private void InitializeAds()
    {
        // The cast holds only if MyApplication is the manifest's application class; otherwise it
        // throws ClassCastException.
        myApplication = (MyApplication)getApplicationContext();
        RelativeLayout adContainer = findViewById(R.id.banner);
        myApplication.setBannerAd(adContainer);
    }

    public void ShowNativead() {
        myApplication = (MyApplication)getApplicationContext();
        NativeAdLayout adContainer = findViewById(R.id.native_ad_container);
        myApplication.ShowNativead(adContainer,adView,nativeAd,this);
    }

    private void shoInter()
    {
        myApplication = (MyApplication)getApplicationContext();
        myApplication.showInterstitial(this);
    }

}
