package app.http2;

import android.app.Application;

/**
 * Holds the application that starts SafetyNetService when the server asks for a SafetyNet check
 * (AccountRepository builds the intent with the nonce and pkey).
 */
public final class SafetyNetStarter {
    public final Application application;

    public SafetyNetStarter(Application application) {
        this.application = application;
    }
}
