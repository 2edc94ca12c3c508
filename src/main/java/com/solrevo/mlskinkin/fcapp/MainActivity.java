/*
 * Main menu of six guide entries. Each tap shows a three-second progress dialog and then opens
 * DetailsActivity with a "position" index and a title string. Only the banner ad is placed here.
 * Menus 1, 3 and 5 also call shoInter after starting the details screen, while 2, 4 and 6 do not.
 * The navigating flag is set on a tap and cleared when the delayed Runnable runs, so only one
 * navigation is pending at a time.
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

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * init() gives each menu this activity as its click listener, and onClick tells them apart by
     * view id.
     */
    LinearLayout menu_1,menu_2,menu_3,menu_4,menu_5,menu_6;

    AppCompatActivity mactivity;
    boolean navigating;
    private MyApplication myApplication;
    /**
     * Set to this activity in onCreate; only the Toast in the default branch uses it.
     */
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        InitializeAds();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        init();

    }

    private void init() {
        menu_1 = findViewById(R.id.menu_1);
        menu_1.setOnClickListener(this);
        menu_2 = findViewById(R.id.menu_2);
        menu_2.setOnClickListener(this);
        menu_3 = findViewById(R.id.menu_3);
        menu_3.setOnClickListener(this);
        menu_4 = findViewById(R.id.menu_4);
        menu_4.setOnClickListener(this);
        menu_5 = findViewById(R.id.menu_5);
        menu_5.setOnClickListener(this);
        menu_6 = findViewById(R.id.menu_6);
        menu_6.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps while a navigation is pending are ignored, so the next screen opens once.
        if (navigating) return;
        navigating = true;
        Animation click = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_press);
        v.startAnimation(click);
        // show() must come before setContentView, since ProgressDialog builds its own layout on
        // first show and would overwrite an earlier one. The transparent background hides the
        // default dialog frame.
        final ProgressDialog progressDialog =new ProgressDialog(MainActivity.this);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // A no-argument Handler posts to the looper of the thread that creates it, here the main
        // thread, so run() may touch views and start activities.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // A screen closed or rotated during the wait opens nothing.
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                // Cleared before the details screen starts, so the menu accepts taps again when
                // the user comes back.
                navigating = false;
                switch (v.getId()) {
                    // The position extra indexes DetailsActivity.guideTextIds, so the menus must
                    // keep sending 0 to 5 in this order. For example, menu_3 sends 2, which shows
                    // R.string.cc under the R.string.c title.
                    case R.id.menu_1:
                        Intent in1 = new Intent(MainActivity.this, DetailsActivity.class);
                        in1.putExtra("position", 0);
                        in1.putExtra("str",getResources().getString(R.string.a));
                        startActivity(in1);
                        // shoInter runs after startActivity, so the details screen is already
                        // starting when this activity is handed to showInterstitial.
                        shoInter();
                        break;

                    case R.id.menu_2:
                        Intent in2 = new Intent(MainActivity.this, DetailsActivity.class);
                        in2.putExtra("position", 1);
                        in2.putExtra("str",getResources().getString(R.string.b));
                        startActivity(in2);
                        break;

                    case R.id.menu_3:
                        Intent in3 = new Intent(MainActivity.this, DetailsActivity.class);
                        in3.putExtra("position", 2);
                        in3.putExtra("str",getResources().getString(R.string.c));
                        startActivity(in3);
                        shoInter();
                        break;


                    case R.id.menu_4:
                        Intent in4 = new Intent(MainActivity.this, DetailsActivity.class);
                        in4.putExtra("position", 3);
                        in4.putExtra("str",getResources().getString(R.string.d));
                        startActivity(in4);
                        break;


                    case R.id.menu_5:
                        Intent in5 = new Intent(MainActivity.this, DetailsActivity.class);
                        in5.putExtra("position", 4);
                        in5.putExtra("str",getResources().getString(R.string.e));
                        startActivity(in5);
                        shoInter();
                        break;

                    case R.id.menu_6:
                        Intent in6 = new Intent(MainActivity.this, DetailsActivity.class);
                        in6.putExtra("position", 5);
                        in6.putExtra("str",getResources().getString(R.string.f));
                        startActivity(in6);
                        break;



                    // init() registers only the six menus, so this branch runs only if another
                    // view is given this listener.
                    default:
                        Toast.makeText(mContext, "Nothing happened", Toast.LENGTH_LONG).show();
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







    private void shoInter()
    {
        myApplication = (MyApplication)getApplicationContext();
        myApplication.showInterstitial(this);


    }
}
