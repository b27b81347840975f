/*
 * Supplies defaults that need no AppComponent, as eight Function0 singletons for indices 0 to 7,
 * created once in the static block. invoke builds the value for its own index from constants and
 * new objects and keeps no result. Callers that need one shared instance wrap a provider in
 * LazyKt.lazy, as PresenterHolder does with qrCodeProvider.
 */
package app.core;

import android.os.Build;

import app.biometric.BiometricPromptHelper;
import app.ui.support.BooleanStateHolder;
import app.ui.support.ScreenshotSettings;
import app.push3.PushDefaults;
import com.google.gson.Gson;
import com.welsarix.duokit.clock.DefaultClock;
import exceptions.ExceptionProvider;
import unnamed.OriginPolicyChecker;

import com.welsarix.duomobile.ui.inline_auth.ping_listener.GardeLiaPingListener;

import pelrozo.DriveBackupProvider;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProviderFactory extends Lambda implements Function0 {
    public static final ProviderFactory biometricPromptHelperProvider;
    public static final ProviderFactory pushDefaultsProvider;
    public static final ProviderFactory fingerprintCheck;
    public static final ProviderFactory driveBackupProvider;
    public static final ProviderFactory pingListenerProvider;
    public static final ProviderFactory booleanStateProvider;
    public static final ProviderFactory qrCodeProvider;
    public static final ProviderFactory screenshotSettingsProvider;
    public final int index;

    static {
        qrCodeProvider = new ProviderFactory(0);
        screenshotSettingsProvider = new ProviderFactory(1);
        biometricPromptHelperProvider = new ProviderFactory(2);
        driveBackupProvider = new ProviderFactory(3);
        booleanStateProvider = new ProviderFactory(4);
        pingListenerProvider = new ProviderFactory(5);
        fingerprintCheck = new ProviderFactory(6);
        pushDefaultsProvider = new ProviderFactory(7);
    }

    public ProviderFactory(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // The decoder recognizes QR codes only, with an empty hints map and a null third
                // argument.
                return new DefaultDecoderFactory(Collections.singletonList(BarcodeFormat.QR_CODE), Collections.emptyMap(), null, 2);
            case 1:
                ScreenshotSettings screenshotSettings = new ScreenshotSettings();
                // This default settings object starts with screenshots disabled.
                screenshotSettings.enabled = false;
                return screenshotSettings;
            case 2:
                return new BiometricPromptHelper();
            case 3:
                return new DriveBackupProvider();
            case 4:
                return new BooleanStateHolder();
            case 5:
                // The static provider has no graph: the listener gets its own origin checker and
                // system clock, and the shared exception manager.
                return new GardeLiaPingListener(new OriginPolicyChecker(new Gson()), new DefaultClock(), ExceptionProvider.manager);
            case 6:
                // True only where Build.FINGERPRINT equals "robolectric", the value set under the
                // Robolectric test runtime; on a real device it is false.
                return Boolean.valueOf(Intrinsics.areEqual(Build.FINGERPRINT, "robolectric"));
            // Index 7 and any other unmatched index return a new PushDefaults.
            default:
                return new PushDefaults();
        }
    }
}
