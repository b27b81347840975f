package app.nav.args;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

/**
 * Single-argument function that brings the security provider up to date for the given context,
 * through Play services. The shared instance can be reused because the class has no fields.
 */
public final class UiThreadTaskLambda extends Lambda implements Function1 {
    public static final UiThreadTaskLambda instance = new UiThreadTaskLambda(1);

    public UiThreadTaskLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        // Must be called on the UI thread; the install itself runs in the background.
        ProviderInstaller.installIfNeededAsync(context, new ProviderInstaller.ProviderInstallListener() {
            @Override
            public void onProviderInstalled() {
                Timber.d("Security provider is up to date");
            }

            @Override
            public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
                Timber.w("Security provider update failed: %d", errorCode);
            }
        });
        return Unit.INSTANCE;
    }
}
