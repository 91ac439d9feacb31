// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging is not on the build's class path).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service that is handed the push messages and registration tokens of this app. Without the
 * messaging library nothing delivers them: callers (and tests) call {@link #onMessageReceived}
 * and {@link #onNewToken} themselves.
 */
public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
