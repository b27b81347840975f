/*
 * Binder proxy that passes its binder, descriptor string and number straight to RemoteProxy.
 */
package app.telemetry;

import android.os.IBinder;

import ipc.binder.RemoteProxy;

public final class TelemetryServiceProxy extends RemoteProxy {
    public TelemetryServiceProxy(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }
}
