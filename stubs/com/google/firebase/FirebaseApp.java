// Stand-in for com.google.firebase.FirebaseApp (firebase-common): the default Firebase app. There is no
// Firebase project behind it here, and no Firebase product collects anything.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private Context applicationContext;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        instance.applicationContext = context.getApplicationContext();
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    // The default for every Firebase product's data collection; none collects anything here.
    public void setDataCollectionDefaultEnabled(Boolean enabled) {
    }
}
