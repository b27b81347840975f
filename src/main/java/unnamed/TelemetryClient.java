/*
 * Google Play services client for the client telemetry service. It supplies the service
 * descriptor, start action and minimum APK version, and wraps the bound IBinder in a
 * BinderConnection. It also adds the api string from its options to each service request's extras
 * when that string is present.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class TelemetryClient extends ClientBase {
    public final yk8 options;

    public TelemetryClient(Context baseContext, Looper looper, EventSink2 baseService, yk8 options, jq9 connectionSource, jq9 connectionCallbacks) {
        super(baseContext, looper, 270, baseService, connectionSource, connectionCallbacks, 0);
        this.options = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder service) {
        if (service == null) {
            return null;
        }
        // In the same process, queryLocalInterface can return the local object. That object is
        // reused when it is already a BinderConnection, and otherwise the binder is wrapped in a
        // new one.
        IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof BinderConnection) {
            return (BinderConnection) queryLocalInterface;
        }
        return new BinderConnection(service, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return kua.c;
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        yk8 metadata = this.options;
        // options must be set, or NullPointerException is thrown. A null api leaves the bundle
        // empty.
        if (metadata == null) throw null;
        Bundle extras = new Bundle();
        String api = metadata.a;
        if (api != null) {
            extras.putString("api", api);
        }
        return extras;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }
}
