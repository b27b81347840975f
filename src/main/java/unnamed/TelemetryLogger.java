/*
 * Sends method-invocation telemetry through a client, gated on elapsed time. logInvocation
 * compares the clock with the last recorded time; if no time is recorded or the last one is over
 * 30 minutes old, it logs one invocation record. It then attaches a failure callback given this
 * logger and the current time. The context constructor starts with no recorded time and a client
 * labelled "mlkit:vision".
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import app.telemetry.TelemetryClient;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public class TelemetryLogger {
    public final Object client;
    /**
     * Holds an AtomicLong of elapsed realtime in milliseconds, where -1 means no time is recorded.
     */
    public final Object lastLogTime;

    public TelemetryLogger(Class cls, Object obj) {
        this.client = cls;
        this.lastLogTime = obj;
    }

    public synchronized void logInvocation(int i, int i2, long j, long j2) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Sends only when no time is recorded or more than 30 minutes have passed since it
        if (((AtomicLong) this.lastLogTime).get() == -1 || elapsedRealtime - ((AtomicLong) this.lastLogTime).get() > 1800000) {
            ((TelemetryClient) this.client).log(new TelemetryData(0, Arrays.asList(new MethodInvocation(i, i2, 0, j, j2, null, null, 0, -1)))).onFailure(new LoggerCallback(this, elapsedRealtime, 4));
        }
    }

    public TelemetryLogger(Context context) {
        this.lastLogTime = new AtomicLong(-1);
        LoggingOptions options = new LoggingOptions("mlkit:vision");
        this.client = new TelemetryClient(context, null, TelemetryClient.API, options, ClientSettings.DEFAULT);
    }
}
