package com.solrevo.mlskinkin.fcapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: its row opens GenderActivity and the back key opens the exit prompt. It shows
 * no ads, since it opens before the ad settings have arrived.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * This row opens the next screen at once and asks for no interstitial, as ScreensTest checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation click = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_press);
                v.startAnimation(click);
                Intent intent = new Intent(StartActivity.this, GenderActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * super is not called, so this screen stays open under ExitActivity. The prompt then decides
     * whether the task closes or the user comes back here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(StartActivity.this, ExitActivity.class);
        startActivity(intent);
    }
}
