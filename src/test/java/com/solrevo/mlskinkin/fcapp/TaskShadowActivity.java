package com.solrevo.mlskinkin.fcapp;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Robolectric's activity shadow, which also tells whether finishAffinity closed the task. */
@Implements(Activity.class)
public class TaskShadowActivity extends ShadowActivity {
    /**
     * Set only by finishAffinity and never cleared. RunApp and ScreensTest read it through
     * Shadow.extract.
     */
    boolean taskFinished;

    @Implementation
    @Override
    protected void finishAffinity() {
        taskFinished = true;
        // super keeps Robolectric's own handling, so the activity is also marked finishing.
        super.finishAffinity();
    }
}
