/*
 * Connects to the client telemetry service as a bound service. The base class receives the looper,
 * the config, the fixed value 270 and both listeners, while the overrides supply the interface
 * descriptor, start action, required features and extras used for binding. asInterface turns the
 * returned binder into a TelemetryServiceProxy, and options is kept only so that its optional api
 * string can go into the extras.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.gms.client.BoundServiceClient;
import app.gms.client.ClientConfig;
import app.gms.client.TelemetryOptions;

import com.google.android.gms.common.Feature;

import connection.ConnectionFailureListener;
import connection.ConnectionListener;

import features.ServiceFeatures;

public final class TelemetryServiceClient extends BoundServiceClient {
    public final TelemetryOptions options;

    public TelemetryServiceClient(final Context context, final Looper looper, final ClientConfig config, final TelemetryOptions options, final ConnectionListener connectionListener, final ConnectionFailureListener failureListener) {
        super(context, looper, 270, config, connectionListener, failureListener);
        this.options = options;
    }

    @Override
    public final int getMinimumVersion() {
        return 203400000;
    }

    @Override
    public final IInterface asInterface(final IBinder binder) {
        // A null binder yields null rather than a proxy, so callers must handle a service that is
        // not available.
        if (binder == null) {
            return null;
        }
        // Reuse the local implementation when the binder lives in this process.
        final IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A local object is reused only when it is a TelemetryServiceProxy; any other local
        // object, or none at all, leads to a fresh proxy over the binder.
        return local instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) local
                : new TelemetryServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 2);
    }

    @Override
    public final Feature[] getFeatures() {
        return ServiceFeatures.ALL;
    }

    @Override
    public final Bundle getExtras() {
        final Bundle bundle = new Bundle();
        final String api = this.options.api;
        // When api is null the bundle goes out empty, because the key is added only when a value
        // is present.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String getInterfaceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
