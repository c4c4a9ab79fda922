// Stand-in for the push service's token result: b() is the token.
package com.google.firebase.iid;

public class w {
    private final String token;

    w(final String token) {
        this.token = token;
    }

    public String b() {
        return token;
    }
}
