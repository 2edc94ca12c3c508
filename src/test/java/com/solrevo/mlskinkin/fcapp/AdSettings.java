package com.solrevo.mlskinkin.fcapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves an ad settings file on 127.0.0.1 with the JDK's HTTP server and points MyApplication's url
 * at it, in place of the ads settings server.
 */
final class AdSettings {
    /**
     * The path is relative to the working directory, so the tests must run from the folder that
     * holds stubs.
     */
    static final String FILE = "stubs/ads-config/settings.json";

    private AdSettings() {
    }

    static String read(String file) throws IOException {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }

    /** The settings file with its ADS object changed by the given key and value. */
    static JSONObject ads(String key, Object value) throws IOException, JSONException {
        JSONObject settings = new JSONObject(read(FILE));
        // With org.json, putting a null value removes the key, so ads(key, null) gives a file with
        // that key missing.
        settings.getJSONObject("ADS").put(key, value);
        return settings;
    }

    /** Serves json and points app.url at it; the settings that the app holds are cleared. */
    static HttpServer serve(MyApplication app, String json) throws IOException {
        final byte[] body = json.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is then read back when building the url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same body, so the file name in the url does not matter.
        server.createContext("/", exchange -> {
            // The exact length is sent, so the response carries a Content-Length header instead of
            // being chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Clearing checkNetworkAd lets await tell new settings from those a previous load left
        // behind.
        MyApplication.checkNetworkAd = MyApplication.bannerID = MyApplication.InterstitialID = MyApplication.NativeadsID = null;
        app.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/settings.json";
        return server;
    }

    /** Runs the main looper until the settings have arrived, for 5 s at most. */
    static void await() throws InterruptedException {
        // 250 rounds of 20 ms give the 5 s limit. On timeout it returns quietly and the callers'
        // assertions report the failure.
        for (int i = 0; i < 250 && MyApplication.checkNetworkAd == null; i++) {
            Thread.sleep(20);
            // Idling runs whatever the app posted to the main looper when the response came in.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Serves json and loads it through getmyAdsfromserver. */
    static void load(MyApplication app, String json) throws IOException, InterruptedException {
        HttpServer server = serve(app, json);
        try {
            app.getmyAdsfromserver();
            await();
        } finally {
            // Stopped in finally so the port is freed even when loading throws.
            server.stop(0);
        }
    }
}
