/*
 * Stand-in for the analytics screen view builder that ApplicationContext calls under this
 * shortened name.
 */
package com.google.android.gms.b;

import java.util.HashMap;
import java.util.Map;

public class e {

    /** Builds a screen view hit. */
    public Map a() {
        Map hit = new HashMap();
        hit.put("type", "screenview");
        return hit;
    }
}
