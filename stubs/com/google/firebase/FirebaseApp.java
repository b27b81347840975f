// Stand-in for com.google.firebase.FirebaseApp (firebase-common): the default Firebase app, holding the
// application context. There is no Firebase project behind it here.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new FirebaseApp(app != null ? app : context);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    private Boolean dataCollectionDefaultEnabled;

    // The default for every Firebase product's data collection (null: follow the manifest).
    public void setDataCollectionDefaultEnabled(Boolean enabled) {
        this.dataCollectionDefaultEnabled = enabled;
    }
}
