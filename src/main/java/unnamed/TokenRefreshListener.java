/*
 * Firebase event handler that, for each event, calls g() on the configured FirebaseMessaging
 * instance, but only while the auto-init settings report enabled.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenRefreshListener implements FirebaseEventHandler {
    public final AutoInitSettings config;

    public TokenRefreshListener(AutoInitSettings config) {
        this.config = config;
    }

    @Override
    public final void handle(FirebaseEvent event) {
        AutoInitSettings config = this.config;
        if (config.isEnabled()) {
            FirebaseMessaging firebaseMessaging = (FirebaseMessaging) config.messaging;
            firebaseMessaging.g();
        }
    }
}
