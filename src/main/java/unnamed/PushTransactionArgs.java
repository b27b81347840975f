/*
 * Rebuilds a PushArgs from a Bundle by reading six optional entries under fixed keys. An absent
 * key falls back to null for the strings and the user action, and to false for the two flags,
 * while a key that is present but holds null keeps null. The class also holds two
 * ComposableLambda3 constants that are built when the class is initialized.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.ui.push.UserActionIntoFullScreenTx;

import java.io.Serializable;

public abstract class PushTransactionArgs {
    public static final ComposableLambda3 reserved;
    public static final ComposableLambda3 reservedCheck;

    public static PushArgs fromBundle(Bundle bundle) {
        String pushTransaction;
        UserActionIntoFullScreenTx userAction;
        String securityAlertId;
        String pkey;
        boolean revokeReactivateFlow;
        boolean shouldFinishActivity;
        // The class loader is set before any read so that the Parcelable or Serializable user
        // action can be unmarshalled with PushArgs' classes.
        bundle.setClassLoader(PushArgs.class.getClassLoader());
        if (bundle.containsKey("push_transaction")) {
            pushTransaction = bundle.getString("push_transaction");
        } else {
            pushTransaction = null;
        }
        if (bundle.containsKey("from_user_action")) {
            // The check is on the class, not on the stored value, so when it fails it throws
            // UnsupportedOperationException every time this key is present.
            if (!Parcelable.class.isAssignableFrom(UserActionIntoFullScreenTx.class) && !Serializable.class.isAssignableFrom(UserActionIntoFullScreenTx.class)) {
                throw new UnsupportedOperationException(UserActionIntoFullScreenTx.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // The raw get is cast, so a value of another type stored under this key throws
            // ClassCastException.
            userAction = (UserActionIntoFullScreenTx) bundle.get("from_user_action");
        } else {
            userAction = null;
        }
        if (bundle.containsKey("security_alert_id")) {
            securityAlertId = bundle.getString("security_alert_id");
        } else {
            securityAlertId = null;
        }
        if (bundle.containsKey("pkey")) {
            pkey = bundle.getString("pkey");
        } else {
            pkey = null;
        }
        if (bundle.containsKey("revoke_reactivate_flow")) {
            revokeReactivateFlow = bundle.getBoolean("revoke_reactivate_flow");
        } else {
            revokeReactivateFlow = false;
        }
        if (bundle.containsKey("should_finish_containing_activity")) {
            shouldFinishActivity = bundle.getBoolean("should_finish_containing_activity");
        } else {
            shouldFinishActivity = false;
        }
        PushArgs args = new PushArgs(pushTransaction, userAction, securityAlertId, pkey, revokeReactivateFlow, shouldFinishActivity);
        return args;
    }

    static {
        // Each constant wraps a ScreenContentLambda2 built with a different int argument, 24 or
        // 25, together with false and a fixed int key.
        ScreenContentLambda2 contentLambda = new ScreenContentLambda2(24);
        reserved = new ComposableLambda3(contentLambda, false, -1597428547);
        ScreenContentLambda2 anon2 = new ScreenContentLambda2(25);
        reservedCheck = new ComposableLambda3(anon2, false, -1991832386);
    }
}
