/*
 * Clears a measurement client's service reference when run, in one of two ways chosen by kind at
 * construction.
 */
package unnamed;

import android.content.ComponentName;

public final class ServiceDisconnectRunnable implements Runnable {
    public final int kind;
    public final MeasurementServiceConnection service;

    public ServiceDisconnectRunnable(MeasurementServiceConnection connection, int i) {
        this.kind = i;
        this.service = connection;
    }

    @Override
    public final void run() {
        int i = this.kind;
        MeasurementServiceConnection connection = this.service;
        switch (i) {
            // Kind 0 clears the reference and calls onServiceCleared, with no thread check or
            // logging.
            case 0:
                MeasurementServiceClient client = connection.client;
                client.service = null;
                client.onServiceCleared();
                break;
            default:
                MeasurementServiceClient client2 = connection.client;
                ComponentName componentName = new ComponentName(((MeasurementRuntime) client2.owner).context, "com.google.android.gms.measurement.AppMeasurementService");
                client2.checkThread();
                // Other kinds run the thread check first. Only if a service is still set do they
                // clear it, log the disconnect with the component name and call
                // onServiceDisconnected, so a repeated run does not notify twice.
                if (client2.service != null) {
                    client2.service = null;
                    client2.getLogger().verbose.log(componentName, "Disconnected from device MeasurementService");
                    client2.checkThread();
                    client2.onServiceDisconnected();
                    break;
                }
                break;
        }
    }
}
