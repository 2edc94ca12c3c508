/*
 * Shows two age choices; a tap shows a three-second progress dialog, then opens PlatformActivity
 * and asks MyApplication to show an interstitial. onCreate places the banner and native ads
 * through the application object, then wires both rows to onClick. The navigating flag is set on a
 * tap and cleared when the delayed Runnable runs, so only one navigation is pending at a time.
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

public class AgeActivity extends AppCompatActivity implements View.OnClickListener {
LinearLayout age1,age2;
NativeAd nativeAd;
LinearLayout adView;
AppCompatActivity mactivity;
boolean navigating;
private MyApplication myApplication;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_age);

    InitializeAds();
    ShowNativead();

    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    age1 = findViewById(R.id.age_1);
    age1.setOnClickListener(this);
    age2 = findViewById(R.id.age_2);
    age2.setOnClickListener(this);
}

@Override
public void onClick(View v) {
    // Taps while a navigation is pending are ignored, so the next screen opens once.
    if (navigating) return;
    navigating = true;
    Animation click = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_press);
    v.startAnimation(click);

    // show() comes before setContentView because ProgressDialog builds its own layout when first
    // shown, which would replace a layout set earlier. The transparent window background leaves
    // only the custom layout visible.
    final ProgressDialog progressDialog =new ProgressDialog(AgeActivity.this);
    progressDialog.show();
    progressDialog.setContentView(R.layout.progress_dialog);
    progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    // A Handler made with no arguments posts to the current thread's looper, here the main thread,
    // so run() may dismiss the dialog and start activities.
    final Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
        public void run() {
            // A screen closed or rotated during the wait opens nothing.
            if (isFinishing() || isDestroyed()) return;
            progressDialog.dismiss();
            // Cleared before the next screen starts, so taps work again when the user comes back
            // to this screen.
            navigating = false;
        // Both rows open the same screen with no extras, so the chosen age is not passed on.
        switch (v.getId()) {
            case R.id.age_1:
                Intent a_age = new Intent(AgeActivity.this, PlatformActivity.class);
                startActivity(a_age);

                shoInter();


                break;

            case R.id.age_2:
                Intent b_age = new Intent(AgeActivity.this, PlatformActivity.class);
                startActivity(b_age);

                shoInter();


                break;

            // onCreate registers only age_1 and age_2 with this listener, so this branch runs only
            // if another view is given it.
            default:
                Toast.makeText(AgeActivity.this, "Nothing happened", Toast.LENGTH_LONG).show();
                break;

        }
        }
    }, 3000);

}
    private void InitializeAds()
    {
        // The cast holds only if the manifest names MyApplication as the application class;
        // otherwise it throws ClassCastException.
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
