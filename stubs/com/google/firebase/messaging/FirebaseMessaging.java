// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging). FCM's registration is
// done by Google Play services and Firebase's servers, absent here; as on a phone with Play services,
// getToken gives the install's own token: made by the stand-in on first use (a random installation id
// and a random part) and kept in the app's private preferences, so the same install keeps its token.
// As FCM, it can't make one while the phone has no network: getToken then fails SERVICE_NOT_AVAILABLE.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.security.SecureRandom;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        SharedPreferences store = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        synchronized (FirebaseMessaging.class) {
            String token = store.getString("token", null);
            if (token == null) {
                NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
                }
                token = random(16) + ":" + random(105);
                store.edit().putString("token", token).commit();
            }
            return Tasks.forResult(token);
        }
    }

    private static String random(int bytes) {
        byte[] value = new byte[bytes];
        new SecureRandom().nextBytes(value);
        return Base64.encodeToString(value, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
