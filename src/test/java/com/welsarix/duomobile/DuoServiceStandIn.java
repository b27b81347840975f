package com.welsarix.duomobile;

import android.content.Intent;
import android.os.Bundle;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.welsarix.duomobile.push.PushMessagingService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import accounts.DuoAccount;
import activation.ActivationCode;
import app.push2.ErrorResult;
import app.push2.RegistrationResult;
import app.push2.SuccessResult;
import duoservice.DuoService;
import duoservice.Store;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The Duo service stand-in (stubs/duo-service) for the tests of the Duo-account jobs: started on a free
 * port of localhost with a fresh state, and the CA of the tests' resource overlay (made by the test
 * build in the folder that duo.service.state names), so the app trusts it as it trusts its bundled CAs.
 */
public final class DuoServiceStandIn {
    public final DuoService service;
    public final Store store;

    private DuoServiceStandIn(DuoService service) {
        this.service = service;
        this.store = service.store();
    }

    public static DuoServiceStandIn start() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        // As on a device: the app is a store install (the request telemetry reads its install source),
        // and WorkManager is initialised as its start-up provider does.
        Shadows.shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), null, "com.android.vending");
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        try {
            Path ca = Paths.get(System.getProperty("duo.service.state"));
            return new DuoServiceStandIn(DuoService.start(ca, Files.createTempDirectory("duo-service"), "localhost", 0));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public void stop() {
        service.stop();
    }

    /** Sets settings of the users' organisation (Acme), as the stand-in's "org" command does: key, value, key, value... */
    public void organisation(String... keysAndValues) {
        Map<String, String> settings = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            settings.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        DuoService.organisation(store, "Acme", settings);
    }

    /** A new activation code of the user, as the stand-in's "code" command prints it. */
    public String code(String user) {
        return DuoService.newCode(store, service.address(), user, "Acme", 3_600_000L);
    }

    /** A Duo account of the user, activated through the app's own activator from a code the stand-in issued. */
    public DuoAccount activate(String user) {
        return activate(user, false);
    }

    /** As above; with instantRestore the user's organisation has instant restore on. */
    public DuoAccount activate(String user, boolean instantRestore) {
        ActivationCode code = ActivationCode.parse(DuoService.newCode(store, service.address(), user, "Acme", instantRestore, 3_600_000L));
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        try {
            RegistrationResult<?> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> app.getAppComponent().getDuoAccountActivator().activateAccountSafely(code, "fcm-token", continuation));
            if (result instanceof ErrorResult) {
                throw new AssertionError(((ErrorResult<?>) result).throwable);
            }
            return (DuoAccount) ((SuccessResult<?>) result).data;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Queues a login request for the account (as a login at Acme VPN would) and returns its push message. */
    public Map<String, String> loginRequest(DuoAccount account, Integer stepUpDigits) {
        return DuoService.queuePush(store, account.pkey, "Acme VPN", "192.0.2.10", "Anytown", stepUpDigits, 300);
    }

    /** Hands the push message to the app as FCM does: a MESSAGING_EVENT intent to its messaging service. */
    public static void deliver(Map<String, String> data) {
        Bundle extras = new Bundle();
        extras.putString("from", "fcm");
        for (Map.Entry<String, String> entry : data.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setClassName(RuntimeEnvironment.getApplication(), PushMessagingService.class.getName()).putExtras(extras);
        Robolectric.buildService(PushMessagingService.class, intent).create().startCommand(0, 1);
    }
}
