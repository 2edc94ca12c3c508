// Stand-in for Google Mobile Ads, which no registry here serves: only the members the app calls.
// Loads here always succeed, so nothing makes one.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
