/*
 * Stand-in for the analytics tracker that ApplicationContext calls under this shortened name. It
 * sends nothing anywhere: each hit is written to the log, with the current screen name.
 */
package com.google.android.gms.b;

import android.util.Log;

import java.util.Map;

public class k {

    static final String TAG = "Analytics";

    private final String trackingId;
    private String screenName;

    k(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Sets the screen name that the following hits carry. */
    public void a(String screenName) {
        this.screenName = screenName;
    }

    /** Logs one hit, built by e or f. */
    public void a(Map hit) {
        Log.i(TAG, trackingId + " screen=" + screenName + " " + hit);
    }
}
