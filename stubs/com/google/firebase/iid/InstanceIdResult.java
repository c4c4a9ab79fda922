// Stand-in for the push service's token result.
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String token;

    InstanceIdResult(final String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
