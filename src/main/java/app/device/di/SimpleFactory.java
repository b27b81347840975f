/*
 * Supplies small dependencies that need no inputs, each picked by kind: a clock, sign-in scopes, a
 * FIPS checker, sign-in helpers, coroutine dispatchers, crypto helpers and the current time. The
 * static instances fix one kind each so callers can share them. Apart from the dispatchers, which
 * come from Dispatchers, invoke builds a new object on every call.
 */
package app.device.di;

import pelrozo.SignInUtils;

import app.keystore.KeystoreCrypto;
import app.keystore.SymmetricUtils;
import app.security.FipsModeChecker;

import com.welsarix.duokit.clock.DefaultClock;
import com.google.android.gms.common.api.Scope;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;

// Shared factory lambdas; kind selects what invoke() returns.
public final class SimpleFactory extends Lambda implements Function0 {
    /**
     * The constants 0 to 8 match the case labels in invoke, and CURRENT_TIME relies on the default
     * branch.
     */
    public static final SimpleFactory CLOCK = new SimpleFactory(0);
    public static final SimpleFactory SIGN_IN_SCOPES = new SimpleFactory(1);
    public static final SimpleFactory FIPS_MODE_CHECKER = new SimpleFactory(2);
    public static final SimpleFactory SIGN_IN_UTILS = new SimpleFactory(3);
    public static final SimpleFactory BACKGROUND_DISPATCHER = new SimpleFactory(4);
    public static final SimpleFactory KEY_STORE_CRYPTO = new SimpleFactory(5);
    public static final SimpleFactory MAIN_DISPATCHER = new SimpleFactory(6);
    public static final SimpleFactory SYMMETRIC_UTILS = new SimpleFactory(7);
    public static final SimpleFactory CURRENT_TIME = new SimpleFactory(8);

    public final int kind;

    public SimpleFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new DefaultClock();
            case 1:
                // Returns a new two-element array on each call, with the Drive appdata scope first
                // and email second.
                return new Scope[]{new Scope(1, "https://www.googleapis.com/auth/drive.appdata"), new Scope(1, "email")};
            case 2:
                return new FipsModeChecker();
            case 3:
                return new SignInUtils();
            case 4:
                return Dispatchers.getIO();
            case 5:
                return new KeystoreCrypto();
            case 6:
                return Dispatchers.getMain();
            case 7:
                return new SymmetricUtils();
            default:
                // Kind 8 and any unmatched kind return the wall-clock time in epoch milliseconds,
                // read at invoke time and boxed as a Long.
                return Long.valueOf(new Date().getTime());
        }
    }
}
