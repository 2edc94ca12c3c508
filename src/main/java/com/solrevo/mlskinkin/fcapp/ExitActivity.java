/*
 * First exit confirmation. OK moves on to Exit2Activity, which holds the final choice, and cancel
 * leaves through the activity's normal Back handling.
 */
package com.solrevo.mlskinkin.fcapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

public class ExitActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.txtok).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Animation click = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_press);
                v.startAnimation(click);
                // This screen is not finished here. Exit2Activity's exit button uses
                // finishAffinity, which ends the screens beneath it in the task.
                Intent intent = new Intent(ExitActivity.this, Exit2Activity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.txtcancle).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                Animation click = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_press);
                v.startAnimation(click);

                // onBackPressed runs the activity's Back handling, which by default finishes this
                // screen and returns to the one that started it.
                onBackPressed();

            }
        });
    }






}
