// Stand-in for the push service's instance id. The push host can't be had: this app instance's
// token is made once, a random id, and handed to each listener of the token request.
package com.google.firebase.iid;

import java.util.UUID;
import java.util.function.Consumer;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final w result = new w(UUID.randomUUID().toString());

    public static FirebaseInstanceId l() {
        return INSTANCE;
    }

    /** The pending token request; the token here is at hand at once. */
    public FirebaseInstanceId m() {
        return this;
    }

    public void d(final Consumer<w> listener) {
        listener.accept(result);
    }
}
