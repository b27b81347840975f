/*
 * Links the Android service-connection lifecycle to a GmsClient. On connect, it stores a broker
 * proxy under the client's serviceLock and posts message 7, carrying connectionId and a
 * ConnectFailureHandler, to the client's handler. On disconnect, it clears the broker under the
 * same lock and posts message 6. A null binder on connect stores nothing and posts message 4 or 5,
 * depending on the client's state. Apart from swapping the broker reference, all follow-up work
 * runs wherever the client's handler dispatches these messages.
 */
package app.gms.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final GmsClient client;
    public final int connectionId;

    public GmsServiceConnection(GmsClient client, int connectionId) {
        this.client = client;
        this.connectionId = connectionId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The null-binder message carries the client's current counter value as arg1 rather than
        // connectionId, and 16 as arg2.
        if (iBinder == null) {
            GmsClient client = this.client;
            int i;
            synchronized (client.stateLock) {
                i = client.connectionState;
            }
            // The state is read under stateLock but acted on after the lock is released; state 3
            // also sets mustReconnect before message 5 is chosen.
            if (i == 3) {
                client.mustReconnect = true;
                i = 5;
            } else {
                i = 4;
            }
            Handler handler = client.handler;
            int connectionCount = client.connectionCounter.get();
            handler.sendMessage(handler.obtainMessage(i, connectionCount, 16));
            return;
        }
        synchronized (this.client.serviceLock) {
            GmsClient client = this.client;
            ServiceBrokerProxy serviceBroker;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // queryLocalInterface returns a local object only for an in-process binder, so a
            // binder from another process is always wrapped in a new proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ServiceBrokerProxy)) {
                serviceBroker = new ServiceBrokerProxy(iBinder);
            } else {
                serviceBroker = (ServiceBrokerProxy) queryLocalInterface;
            }
            client.serviceBroker = serviceBroker;
        }
        GmsClient client = this.client;
        int i = this.connectionId;
        ConnectFailureHandler connectFailureHandler = new ConnectFailureHandler(client, 0);
        Handler handler = client.handler;
        handler.sendMessage(handler.obtainMessage(7, i, -1, connectFailureHandler));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.client.serviceLock) {
            this.client.serviceBroker = null;
        }
        GmsClient client = this.client;
        int i = this.connectionId;
        Handler handler = client.handler;
        handler.sendMessage(handler.obtainMessage(6, i, 1));
    }
}
