/*
 * Shows the get-start screen in full screen; tapping its get_start view plays the button_press
 * animation on that view and starts MainActivity, the guide menu.
 */
package com.solrevo.mlskinkin.fcapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Last screen before the guide: its row opens the MainActivity menu.
 */
public class GetStartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_start);

        // The fullscreen flag is set on this activity's window only, after the layout is set, so
        // each screen that wants full screen sets it itself.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.get_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation runs on the tapped view while MainActivity starts at once, and
                // this screen is not finished, so the back key returns to it.
                Animation click = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_press);
                v.startAnimation(click);
                // Unlike the question screens, this tap asks for no interstitial; ScreensTest
                // expects the AdMob log count to stay the same here.
                Intent intent = new Intent(GetStartActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }
}
