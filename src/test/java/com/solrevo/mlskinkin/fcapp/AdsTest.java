/*
 * Checks, under Robolectric, how MyApplication turns ad settings from a local HTTP server or from
 * Firebase into unit ids, and which network's banners, interstitials and native ads then appear.
 * Each test loads settings through AdSettings, which clears the held values and waits until
 * checkNetworkAd is set again, then samples an ad method many times. With networkAd "badr" the
 * tests expect both networks to turn up over those calls. The network that served an ad is told
 * from the banner's view class, from the "Interstitial shown: " log lines, or from the native ad's
 * body text.
 */
package com.solrevo.mlskinkin.fcapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The expected AdMob and Facebook native unit ids; nativeAdsShown looks for them in the shown
     * ad's body text to tell which network served it.
     */
    private static final String ADMOB_NATIVE = "ca-app-pub-0000000000000000/1000000003";
    private static final String FACEBOOK_NATIVE = "000000000000001_100000000000003";

    private MyApplication app;

    @Before
    public void setUp() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
    }

    private static Set<String> set(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Serves the settings file with only ADS.networkAd replaced, so every unit id stays the one
     * the first test checks.
     */
    private void load(String networkAd) throws Exception {
        AdSettings.load(app, AdSettings.ads("networkAd", networkAd).toString());
    }

    /** The networks whose banners setBannerAd put into a container, over many calls. */
    private Set<String> bannersShown() {
        // A fresh container for each call means a child at index 0 can only be the banner of that
        // call; 64 calls give a mixed choice room to show both networks.
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 64; i++) {
            RelativeLayout banner = new RelativeLayout(app);
            app.setBannerAd(banner);
            if (banner.getChildCount() > 0) {
                // An AdMob AdView counts as "admob"; any other child is counted as "facebook".
                shown.add(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView ? "admob" : "facebook");
            }
        }
        return shown;
    }

    @Test
    public void settingsFromTheServerSetTheIdsAndBuildThatNetworksAds() throws Exception {
        // The unchanged file, which chooses networkAd "admob" and holds the AdMob banner,
        // interstitial and native ids.
        AdSettings.load(app, AdSettings.read(AdSettings.FILE));
        assertEquals("admob", MyApplication.checkNetworkAd);
        assertEquals("ca-app-pub-0000000000000000/1000000001", MyApplication.bannerID);
        assertEquals("ca-app-pub-0000000000000000/1000000002", MyApplication.InterstitialID);
        assertEquals(ADMOB_NATIVE, MyApplication.NativeadsID);
        assertEquals(set("admob"), bannersShown());
    }

    @Test
    public void aSettingsFileWithAKeyMissingLeavesTheAdsUnbuilt() throws Exception {
        // Putting null into a JSONObject removes the key, so the served ADS object has no
        // Nativeads_id; the test expects bannerID to be set yet no banner to be built.
        AdSettings.load(app, AdSettings.ads("Nativeads_id", null).toString());
        assertEquals("ca-app-pub-0000000000000000/1000000001", MyApplication.bannerID);
        assertNull(MyApplication.NativeadsID);
        assertEquals(set(), bannersShown());
        // A null screen is passed; the test expects no AdMob log line, so nothing is shown.
        app.showInterstitial(null);
        assertEquals(0, ShadowLog.getLogsForTag("AdMob").size());
    }

    @Test
    public void settingsFromFirebaseBuildTheAdsAndFollowEveryChange() throws Exception {
        // The ADS node is written before getmyAdsfromfirbase starts reading, and idle runs the
        // main looper so the read's result is in place before the checks.
        DatabaseReference ads = FirebaseDatabase.getInstance().getReference().child("ADS");
        ads.setValue(node(AdSettings.ads("networkAd", "badr")));
        app.getmyAdsfromfirbase();
        idle();
        assertEquals("badr", MyApplication.checkNetworkAd);
        assertEquals(set("admob", "facebook"), bannersShown());

        // The second write carries the file's networkAd "admob" with a changed banner_id; the test
        // expects both new values, so the app must keep following the node after its first read.
        ads.setValue(node(AdSettings.ads("banner_id", "changed")));
        idle();
        assertEquals("admob", MyApplication.checkNetworkAd);
        assertEquals("changed", MyApplication.bannerID);
    }

    /**
     * Copies the ADS object's keys and values into a Map, the shape DatabaseReference.setValue
     * stores as child entries.
     */
    private static Map<String, Object> node(JSONObject settings) throws Exception {
        JSONObject ads = settings.getJSONObject("ADS");
        Map<String, Object> node = new HashMap<>();
        for (Iterator<String> keys = ads.keys(); keys.hasNext(); ) {
            String key = keys.next();
            node.put(key, ads.get(key));
        }
        return node;
    }

    @Test
    public void setBannerAdShowsTheBannerOfTheChosenNetwork() throws Exception {
        // Each load clears the held settings and waits for the new ones, so the four cases don't
        // leak into each other; for "other" no banner is expected at all.
        load("badr");
        assertEquals(set("admob", "facebook"), bannersShown());
        load("admob");
        assertEquals(set("admob"), bannersShown());
        load("facebook");
        assertEquals(set("facebook"), bannersShown());
        load("other");
        assertEquals(set(), bannersShown());
    }

    /** The ad units whose interstitials showInterstitial showed, over many calls. */
    private Set<String> interstitialsShown(String networkAd) throws Exception {
        // TypeActivity is the screen the interstitials show over; the log is cleared after it is
        // set up so only lines from the 64 calls are counted.
        load(networkAd);
        TypeActivity screen = Robolectric.buildActivity(TypeActivity.class).setup().get();
        ShadowLog.clear();
        for (int i = 0; i < 64; i++) {
            app.showInterstitial(screen);
            // Idling after each call runs whatever the call posted to the main looper before the
            // next call starts.
            idle();
        }
        Set<String> shown = new HashSet<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The prefix is cut off so the set holds the unit text; an AdMob line adds " over "
            // and the screen's class, as in the expected admob value below.
            if (item.msg.startsWith("Interstitial shown: ")) {
                shown.add(item.msg.substring("Interstitial shown: ".length()));
            }
        }
        return shown;
    }

    @Test
    public void showInterstitialShowsTheInterstitialOfTheChosenNetworkAgainAndAgain() throws Exception {
        String admob = "ca-app-pub-0000000000000000/1000000002 over TypeActivity";
        String facebook = "000000000000001_100000000000002";
        assertEquals(set(admob, facebook), interstitialsShown("badr"));
        assertEquals(set(admob), interstitialsShown("admob"));
        assertEquals(set(facebook), interstitialsShown("facebook"));
        assertEquals(set(), interstitialsShown("other"));
    }

    /** The networks whose native ads the screens showed, over several screens. */
    private Set<String> nativeAdsShown(String networkAd) throws Exception {
        load(networkAd);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 24; i++) {
            // A fresh AgeActivity each round, since a screen shows its native ad as it is set up;
            // after idle, the body text inside native_ad_container tells which network filled it.
            Activity screen = Robolectric.buildActivity(AgeActivity.class).setup().get();
            idle();
            String body = ((TextView) screen.findViewById(R.id.native_ad_container).findViewById(R.id.native_ad_body)).getText().toString();
            // A body holding neither id is added as it is, so an unexpected ad makes the set
            // comparison fail with its text in the message.
            shown.add(body.contains(ADMOB_NATIVE) ? "admob" : body.contains(FACEBOOK_NATIVE) ? "facebook" : body);
        }
        return shown;
    }

    @Test
    public void screensShowTheNativeAdOfTheChosenNetwork() throws Exception {
        assertEquals(set("admob"), nativeAdsShown("admob"));
        assertEquals(set("facebook"), nativeAdsShown("facebook"));
        assertEquals(set("admob", "facebook"), nativeAdsShown("badr"));
    }
}
