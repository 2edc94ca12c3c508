/*
 * Asks for a gender; a tap on either option shows a three-second progress dialog, then opens
 * AgeActivity and asks MyApplication to show an interstitial. onCreate places the native and
 * banner ads through the application object before init() wires the two option rows. The
 * navigating flag spans the time from the tap to the delayed Runnable, so only one navigation is
 * pending at a time.
 */
package com.solrevo.mlskinkin.fcapp;

import android.app.ProgressDialog;
import android.content.Context;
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

public class GenderActivity extends AppCompatActivity implements View.OnClickListener{

    LinearLayout male, female;
    /**
     * Set to this activity in onCreate; the Toast in the delayed Runnable uses it as its context.
     */
    Context mContext;

    NativeAd nativeAd;

    LinearLayout adView;
    AppCompatActivity mactivity;
    boolean navigating;
    private MyApplication myApplication;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gender);

        ShowNativead();
        InitializeAds();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        init();

    }

    private void init() {
        male = findViewById(R.id.male);
        male.setOnClickListener(this);
        female = findViewById(R.id.female);
        female.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps while a navigation is pending are ignored, so the next screen opens once.
        if (navigating) return;
        navigating = true;
        Animation click = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_press);
        v.startAnimation(click);
        // The dialog is shown before its content is replaced, because ProgressDialog sets up its
        // own layout on first show. The transparent background leaves only the custom progress
        // layout visible.
        final ProgressDialog progressDialog =new ProgressDialog(GenderActivity.this);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final Handler handler = new Handler();
        // The Runnable holds this activity and the view for 3000 ms.
        handler.postDelayed(new Runnable() {
            public void run() {
                // A screen closed or rotated during the wait opens nothing.
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                // Reset before the next screen starts, so both options respond again once the user
                // returns here.
                navigating = false;
        // Female and male both open AgeActivity with no extras, so the chosen gender is not passed
        // on.
        switch (v.getId()) {
            case R.id.female:
                Intent a_gender = new Intent(GenderActivity.this, AgeActivity.class);
                startActivity(a_gender);
                shoInter();


                break;

            case R.id.male:
                Intent b_gender = new Intent(GenderActivity.this, AgeActivity.class);
                startActivity(b_gender);
                shoInter();


                break;
            // init() registers only male and female with this listener, so this branch runs only
            // if some other view is given it.
            default:
                Toast.makeText(mContext, "Nothing happened", Toast.LENGTH_LONG).show();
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
