/*
 * Last exit screen. Confirming finishes this activity and every activity below it in the task with
 * the same affinity, and cancelling starts StartActivity.
 */
package com.solrevo.mlskinkin.fcapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

public class Exit2Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.txtexit).setOnClickListener(new View.OnClickListener()
        {
            @Override
                    public void onClick(View v)
            {
                Animation click = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_press);
                v.startAnimation(click);

                // finishAffinity also ends the screens beneath this one, which plain finish()
                // would leave in place, so Back cannot return to them.
                finishAffinity();

            }
        });




        findViewById(R.id.txtcancel_exit2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation click = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_press);
                v.startAnimation(click);
                // This handler only starts StartActivity; it does not finish this screen.
                Intent intent = new Intent(Exit2Activity.this, StartActivity.class);
                startActivity(intent);
            }
        });
    }






}
