// Stand-in for the push service's message: it carries its data map, b().
package com.google.firebase.messaging;

import java.util.Map;

public class q {
    private final Map<String, String> data;

    public q(final Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> b() {
        return data;
    }
}
