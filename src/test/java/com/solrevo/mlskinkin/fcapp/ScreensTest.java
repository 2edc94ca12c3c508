/*
 * Walks the app's screens under Robolectric with the ad settings file served and loaded before
 * every test, checking which activity each tap starts and whether it asked for an interstitial. An
 * interstitial is counted by the number of log lines under the AdMob tag, which step and the menu
 * test compare before and after a tap. TaskShadowActivity is installed so the exit test can tell
 * finishAffinity from a plain finish.
 */
package com.solrevo.mlskinkin.fcapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskShadowActivity.class)
public class ScreensTest {
    private MyApplication app;

    @Before
    public void loadAdSettings() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // The file chooses AdMob, so each interstitial request shows up as an AdMob log line.
        AdSettings.load(app, AdSettings.read(AdSettings.FILE));
    }

    /** Taps the view, waits out the screen's delay and gives the activity that it started. */
    private static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric only records the started intent and creates no activity, so callers build
        // the next screen themselves.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static int interstitialsShown() {
        // The log is not cleared between steps, so the count only grows and callers compare it
        // before and after a tap.
        return ShadowLog.getLogsForTag("AdMob").size();
    }

    /** Taps the row, checks the screen that it opens and whether it asked for an interstitial. */
    private static Activity step(Activity screen, int row, Class<? extends Activity> next, boolean interstitial) {
        int shown = interstitialsShown();
        Intent intent = tap(screen, row);
        // The started intent carries only the class name of its component, so that is what is
        // compared.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        assertEquals(interstitial ? shown + 1 : shown, interstitialsShown());
        if (interstitial) {
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdMob");
            // The newest AdMob line must end with " over " and the tapped screen's class, as in "
            // over TypeActivity", showing the interstitial was shown over that screen.
            assertTrue(logs.get(logs.size() - 1).msg.endsWith(" over " + screen.getLocalClassName()));
        }
        // The next screen is built from the started intent, so the chain goes on with the activity
        // the tap asked for.
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    @Test
    public void theLauncherOpensStartActivityAndTheApplicationRequestsTheAdSettings() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        // The launcher activity must run under MyApplication, whose onCreate is called next.
        assertSame(app, Robolectric.buildActivity(StartActivity.class, launch).setup().get().getApplication());

        // networkAd "facebook" differs from the file's "admob", and serve clears the held value,
        // so the check shows that onCreate itself requests the settings.
        HttpServer server = AdSettings.serve(app, AdSettings.ads("networkAd", "facebook").toString());
        try {
            app.onCreate();
            AdSettings.await();
        } finally {
            server.stop(0);
        }
        assertEquals("facebook", MyApplication.checkNetworkAd);
    }

    @Test
    public void theQuestionsLeadToTheMenuAndEachAnswerAsksForAnInterstitial() {
        // Each question screen is tapped twice: the first row is only checked, and the second
        // row's result is kept as the next screen, as with male and then female both leading to
        // AgeActivity.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Activity gender = step(start, R.id.start, GenderActivity.class, false);
        step(gender, R.id.male, AgeActivity.class, true);
        Activity age = step(gender, R.id.female, AgeActivity.class, true);
        step(age, R.id.age_1, PlatformActivity.class, true);
        Activity platform = step(age, R.id.age_2, PlatformActivity.class, true);
        step(platform, R.id.platform_2, TypeActivity.class, true);
        Activity type = step(platform, R.id.platform_1, TypeActivity.class, true);
        Activity tvShows = step(type, R.id.type_1, TvShowsActivity.class, true);
        Activity movies = step(type, R.id.type_2, MoviesActivity.class, true);
        step(tvShows, R.id.tvshows_1, GetStartActivity.class, true);
        step(tvShows, R.id.tvshows_2, GetStartActivity.class, true);
        step(movies, R.id.movies_1, GetStartActivity.class, true);
        Activity getStart = step(movies, R.id.movies_2, GetStartActivity.class, true);
        step(getStart, R.id.get_start, MainActivity.class, false);
    }

    @Test
    public void screensWorkWithoutAdsUntilTheAdSettingsArrive() {
        // With no network chosen, the screen shows no banner and its row still opens the next
        // screen, with no interstitial.
        MyApplication.checkNetworkAd = null;
        Activity type = Robolectric.buildActivity(TypeActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) type.findViewById(R.id.banner)).getChildCount());
        step(type, R.id.type_2, MoviesActivity.class, false);
    }

    @Test
    public void aScreenClosedOrRotatedDuringTheWaitOpensNothing() {
        // One screen is finished and another recreated after its tap but before the delay runs
        // out; the test expects no activity to start from either.
        ActivityController<TypeActivity> type = Robolectric.buildActivity(TypeActivity.class).setup();
        type.get().findViewById(R.id.type_2).performClick();
        type.get().finish();
        ActivityController<MoviesActivity> movies = Robolectric.buildActivity(MoviesActivity.class).setup();
        movies.get().findViewById(R.id.movies_1).performClick();
        movies.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theBackKeyOpensTheExitPromptsWhichCloseTheTaskOrGoBack() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        Activity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // On ExitActivity, txtok opens Exit2Activity and txtcancle only finishes the prompt.
        assertEquals(Exit2Activity.class.getName(), tap(exit, R.id.txtok).getComponent().getClassName());
        tap(exit, R.id.txtcancle);
        assertTrue(exit.isFinishing());

        Activity exit2 = Robolectric.buildActivity(Exit2Activity.class).setup().get();
        // On Exit2Activity, txtcancel_exit2 starts StartActivity and txtexit calls finishAffinity
        // to close the task.
        assertEquals(StartActivity.class.getName(), tap(exit2, R.id.txtcancel_exit2).getComponent().getClassName());
        tap(exit2, R.id.txtexit);
        assertTrue(((TaskShadowActivity) Shadow.extract(exit2)).taskFinished);
    }

    @Test
    public void menuRowsOpenDetailsWithTheirPositionAndTitle() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Rows and title strings are paired by index; each tap must carry that index as position
        // and that string as str.
        int[] rows = {R.id.menu_1, R.id.menu_2, R.id.menu_3, R.id.menu_4, R.id.menu_5, R.id.menu_6};
        int[] titles = {R.string.a, R.string.b, R.string.c, R.string.d, R.string.e, R.string.f};
        for (int position = 0; position < rows.length; position++) {
            int shown = interstitialsShown();
            // The same MainActivity is tapped for every row, since tap only returns the started
            // intent and leaves the menu open.
            Intent details = tap(main, rows[position]);
            assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(position, details.getIntExtra("position", -1));
            assertEquals(app.getString(titles[position]), details.getStringExtra("str"));
            // Rows 1, 3 and 5 ask for an interstitial.
            assertEquals(position % 2 == 0 ? shown + 1 : shown, interstitialsShown());
        }
    }

    @Test
    public void detailsShowTheTitleAndTheGuideTextOfThePositionAndBackCloses() {
        // Position 5 should pick the guide string ff, while the title is shown as passed in str.
        Intent intent = new Intent(app, DetailsActivity.class).putExtra("position", 5).putExtra("str", "Title");
        Activity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        assertEquals("Title", ((TextView) details.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(app.getString(R.string.ff), ((TextView) details.findViewById(R.id.tvGuide)).getText().toString());

        int shown = interstitialsShown();
        // The back image both finishes the screen and asks for one interstitial.
        details.findViewById(R.id.imgBack).performClick();
        assertTrue(details.isFinishing());
        assertEquals(shown + 1, interstitialsShown());
    }
}
