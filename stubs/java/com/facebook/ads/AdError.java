// Stand-in for Facebook Audience Network, which no registry here serves: only the members the app
// calls.
// Loads here always succeed, so nothing makes one.
package com.facebook.ads;

public class AdError {
}
