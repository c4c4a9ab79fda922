// Stand-in for the push service's messaging service. The push host itself can't be had: whoever
// plays it delivers a message with onMessageReceived and a new token with onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(final RemoteMessage message) {
    }

    public void onNewToken(final String token) {
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
}
