// Stand-in for Facebook Audience Network, which no registry here serves: only the members the app
// calls.
package com.facebook.ads;

public interface Ad {
}
