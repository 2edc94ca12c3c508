/*
 * Drives the app one tap at a time from system properties and prints what each screen comes to. It
 * keeps its own stack of activities: after each tap it idles the main looper for 3 s, clears the
 * whole stack when finishAffinity ran on the tapped screen, drops each finishing activity, and
 * pushes whatever activity the tap started. print follows every step with the screen's visible
 * texts, its tappable ids and the log lines from the app's tags that are new since the last print.
 */
package com.solrevo.mlskinkin.fcapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the app with Robolectric as its host. It serves the ad settings file on
 * 127.0.0.1 and loads it, opens the launcher activity, then taps the view ids in -Dtaps one after
 * another ("back" presses the back key), printing each screen it comes to.
 *
 * <pre>mvn test -Dtest=RunApp -Dtaps=start,female,age_2 [-Dsettings=FILE]</pre>
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskShadowActivity.class)
public class RunApp {
    /** The log tags that the app and the ad stand-ins write. */
    private static final List<String> APP_TAGS = Arrays.asList("MyApplication", "myAd", "Pedro", "TAG", "AdMob", "AudienceNetwork");

    /**
     * Size of ShadowLog's list at the last print; print shows only the lines after this index.
     */
    private int logsPrinted;

    @Test
    public void run() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // -Dsettings may name another settings file; the run waits here until the settings have
        // arrived, for 5 s at most.
        AdSettings.load(app, AdSettings.read(System.getProperty("settings", AdSettings.FILE)));
        System.out.println("== ad settings from " + app.url + ": networkAd " + MyApplication.checkNetworkAd);

        Deque<Activity> screens = new ArrayDeque<>();
        // The launch intent names the package's launcher activity, which ScreensTest expects to be
        // StartActivity.
        screens.push(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        print("launch", screens.peek());
        // An empty or missing -Dtaps splits into one empty name, which is skipped, so only the
        // launch screen is printed.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            Activity screen = screens.peek();
            // getIdentifier gives 0 for an unknown name, and then findViewById is not called; a
            // "back" tap needs no view.
            int id = screen.getResources().getIdentifier(tap, "id", screen.getPackageName());
            View view = id == 0 ? null : screen.findViewById(id);
            if (tap.equals("back")) {
                screen.onBackPressed();
            } else if (view == null) {
                System.out.println("== " + tap + ": " + screen.getClass().getSimpleName() + " has no such view");
                continue;
            } else {
                view.performClick();
            }
            // Idling 3 s of looper time lets delayed work, such as a screen starting the next
            // activity after a pause, run before the outcome is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(screen).getNextStartedActivity();
            // finishAffinity ends the whole task, so every screen is dropped before anything the
            // tap started is pushed; tapping txtexit on Exit2Activity thus empties the stack and
            // ends the run.
            if (((TaskShadowActivity) Shadow.extract(screen)).taskFinished) {
                screens.clear();
            }
            // A plain finish removes just that screen, and the one below it becomes the current
            // screen again.
            screens.removeIf(Activity::isFinishing);
            if (next != null) {
                screens.push(open(next));
            }
            if (screens.isEmpty()) {
                System.out.println("== " + tap + ": the task is closed");
                return;
            }
            print(tap, screens.peek());
        }
    }

    /**
     * Builds the activity named by the intent's component with the intent itself, so extras such
     * as position and str reach it, and setup runs it through to resumed.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Prints the screen's class, the texts it shows, the ids it can tap and the new log lines. */
    private void print(String step, Activity screen) {
        List<String> texts = new ArrayList<>();
        List<String> taps = new ArrayList<>();
        // Starts from the decor view so every view in the window is visited.
        collect(screen.getWindow().getDecorView(), texts, taps);
        System.out.println("== " + step + " -> " + screen.getClass().getSimpleName());
        System.out.println("   shows: " + texts);
        System.out.println("   taps: " + taps);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem item : logs.subList(logsPrinted, logs.size())) {
            if (APP_TAGS.contains(item.tag)) {
                System.out.println("   log " + item.tag + ": " + item.msg);
            }
        }
        logsPrinted = logs.size();
    }

    private static void collect(View view, List<String> texts, List<String> taps) {
        // A hidden or gone view is skipped with all its children, so only what the screen shows is
        // listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Only views with a click listener and an id are listed, by resource entry name, which is
        // the name a -Dtaps value must use.
        if (view.hasOnClickListeners() && view.getId() != View.NO_ID) {
            taps.add(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, taps);
            }
        }
    }
}
