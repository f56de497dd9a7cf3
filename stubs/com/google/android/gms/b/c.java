/*
 * Stand-in for the analytics client that ApplicationContext calls under this shortened name; no
 * registry serves it. It sends nothing anywhere: its trackers only log what they are given.
 */
package com.google.android.gms.b;

import android.content.Context;

public class c {

    private static c instance;

    /** The one analytics instance of the process. */
    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    /** A new tracker for the given tracking id. */
    public k a(String trackingId) {
        return new k(trackingId);
    }
}
