package app.tasks;

import android.app.Application;

import com.google.android.gms.safetynet.SafetyNet;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SafetyNetClientFactory extends Lambda implements Function2 {
    /**
     * The SafetyNet API key of the app. None is configured here; the SafetyNet stand-in reads no
     * key.
     */
    public static final String SAFETYNET_API_KEY = "";

    /**
     * Shared instance. Arity 2 matches the two arguments invoke takes.
     */
    public static final SafetyNetClientFactory instance = new SafetyNetClientFactory(2);

    public SafetyNetClientFactory(final int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // p1 must be the Application and p2 the nonce, or the casts throw ClassCastException. The
        // returned task is completed later, not here.
        final Application app = (Application) p1;
        final byte[] nonce = (byte[]) p2;
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(nonce, "nonce");
        return SafetyNet.getClient(app).attest(nonce, SAFETYNET_API_KEY);
    }
}
