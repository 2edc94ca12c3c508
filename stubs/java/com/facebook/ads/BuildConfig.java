// Stand-in for Facebook Audience Network, which no registry here serves: only the members the app
// calls.
// A debug build, so the app's own debug log lines are written.
package com.facebook.ads;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
