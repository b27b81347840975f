package app.security;

import android.app.Application;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.device.di.EngineProvider;

import app.lambda.SwitchLambda;

import pj.k_2;

public final class SecurityComponents implements EngineProvider {
    public final k_2 keyStore;
    public final k_2 trustManager;
    public final k_2 socketFactory;
    public final k_2 component;

    /**
     * Field order matters: the tasks read owner.keyStore and owner.trustManager. Each field is
     * therefore assigned before the tasks that depend on it.
     */
    public SecurityComponents(final Application context, final List interceptors) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");

        this.keyStore = new k_2(new SecurityServiceFactory(context, 0));

        this.trustManager = new k_2(new TrustManagerFactoryTask(this, 1));

        this.socketFactory = new k_2(new TrustManagerFactoryTask(this, 0));

        SwitchLambda interceptorsTask = new SwitchLambda(this, 15, interceptors);
        this.component = new k_2(interceptorsTask);
    }

    @Override
    public final BackupConnectionManager getEngine() {
        // The cast assumes the interceptors task yields a BackupConnectionManager.
        return (BackupConnectionManager) this.component.getValue();
    }
}
