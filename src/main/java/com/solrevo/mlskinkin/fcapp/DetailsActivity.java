/*
 * Shows one guide page, with the title taken from the "str" extra and the body taken from
 * guideTextIds at the "position" extra. Banner and native ads are placed through MyApplication,
 * and tapping the back image closes the page and requests an interstitial.
 */
package com.solrevo.mlskinkin.fcapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public class DetailsActivity extends AppCompatActivity {

    /**
     * Indexed by the "position" extra, which MainActivity's six menus set to 0 to 5. For example,
     * position 2 shows R.string.cc.
     */
    int[] guideTextIds = {R.string.aa, R.string.bb, R.string.cc, R.string.dd, R.string.ee, R.string.ff};

    ImageView imgback;
    TextView textView;
    NativeAd nativeAd;
    LinearLayout adView;
    AppCompatActivity mactivity;
    private MyApplication myApplication;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ShowNativead();
        InitializeAds();

        textView = findViewById(R.id.tvGuide);
        // A missing extra gives 0, the first guide. A value outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException at the array read below.
        int pos = getIntent().getIntExtra("position", 0);
        String str = getIntent().getStringExtra("str");
        TextView tv = findViewById(R.id.tvTitle);
        tv.setText(str);
        textView.setText(guideTextIds[pos]);
        imgback = findViewById(R.id.imgBack);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only marks the activity to close, so shoInter still runs afterwards and
                // is handed this activity.
                finish();
                shoInter();
            }
        });

    }
    private void InitializeAds()
    {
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
