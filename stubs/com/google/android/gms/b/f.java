/*
 * Stand-in for the analytics event builder that ApplicationContext calls under this shortened
 * name.
 */
package com.google.android.gms.b;

import java.util.HashMap;
import java.util.Map;

public class f {

    private final Map hit = new HashMap();

    public f() {
        hit.put("type", "event");
    }

    /** Sets the category. */
    public void a(String category) {
        hit.put("category", category);
    }

    /** Sets the action. */
    public void b(String action) {
        hit.put("action", action);
    }

    /** Sets the label. */
    public void c(String label) {
        hit.put("label", label);
    }

    /** Sets the value. */
    public void a(long value) {
        hit.put("value", value);
    }

    /** Builds the event hit. */
    public Map a() {
        return new HashMap(hit);
    }
}
