/*
 * Runs detection on an InputImage through a ModelManager while holding the instance lock. Each
 * attempt, successful or failed, reports its latency and status to three sinks: a task scheduled
 * on the BarcodeModuleManager, a LogEventTask on the shared BackgroundExecutor, and a throttled
 * TelemetryClient entry via MetricsLogger. close releases the model manager and reset pauses it,
 * and both are synchronized like the detect block.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public final class OnDeviceTextDetector extends DetectorBase {
    public static final DefaultOptionsSpec defaultOptions = new DefaultOptionsSpec(9, (byte) 0);
    /**
     * Static, so every instance shares it: it stays true until a detect succeeds, reset sets it
     * back to true, and each latency report carries it.
     */
    public static boolean firstRun = true;
    public final MetricsLogger metricsLogger;
    public final ModelManager modelManager;
    public final DetectorOptions options;
    public final BarcodeModuleManager taskRunner;

    public OnDeviceTextDetector(BarcodeModuleManager barcodeModuleManager, ModelManager modelManager, DetectorOptions detectorOptions) {
        super(defaultOptions);
        this.taskRunner = barcodeModuleManager;
        this.modelManager = modelManager;
        Context context = ModelKit.getInstance().getContext();
        this.metricsLogger = new MetricsLogger(context);
        // Calling getClass() on a null options argument throws NullPointerException, so null is
        // rejected before it is stored.
        detectorOptions.getClass();
        this.options = detectorOptions;
    }

    @Override // unnamed.DetectorBase
    public final synchronized void close() throws DetectionException {
        this.modelManager.release();
    }

    @Override // unnamed.DetectorBase
    public final synchronized void reset() {
        firstRun = true;
        this.modelManager.pause();
    }

    @Override // unnamed.DetectorBase
    public final Object detect(InputImage inputImage) throws DetectionException {
        DetectionResult load;
        synchronized (this) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            try {
                load = this.modelManager.load(inputImage);
                // The report is sent before firstRun is cleared, so the first success after class
                // load or reset is logged with firstRun true.
                reportLatency(DetectionStatus.NO_ERROR, elapsedRealtime, inputImage);
                firstRun = false;
            } catch (DetectionException e) {
                // Only DetectionException code 14 is reported as MODEL_NOT_DOWNLOADED; any other
                // code becomes UNKNOWN_ERROR, and the same exception is rethrown.
                reportLatency(e.code == 14 ? DetectionStatus.MODEL_NOT_DOWNLOADED : DetectionStatus.UNKNOWN_ERROR, elapsedRealtime, inputImage);
                throw e;
            }
        }
        return load;
    }

    /**
     * j is the elapsedRealtime captured before modelManager.load, so the reported latency spans
     * that call.
     */
    public final void reportLatency(DetectionStatus detectionStatus, long j, InputImage inputImage) {
        EventType eventType = EventType.UNKNOWN_EVENT;
        long elapsedRealtime = SystemClock.elapsedRealtime() - j;
        BarcodeModuleManager barcodeModuleManager = this.taskRunner;
        barcodeModuleManager.schedule(new LatencyTask(this, elapsedRealtime, detectionStatus, inputImage), EventType.ON_DEVICE_TEXT_DETECT);
        MultiRoleHolder holder = new MultiRoleHolder(20, false);
        holder.status = detectionStatus;
        holder.firstRun = firstRun;
        ScriptOptionsBuilder builder = new ScriptOptionsBuilder(10);
        builder.script = ScriptType.LATIN;
        holder.scriptOptions = new ScriptOptions(builder);
        FilterCriteria criteria = new FilterCriteria(holder);
        TaskCallback callback = new TaskCallback(this, 18);
        BackgroundExecutor.INSTANCE.execute(new LogEventTask(barcodeModuleManager, criteria, elapsedRealtime, callback));
        long currentTimeMillis = System.currentTimeMillis();
        // Rebuilds a wall-clock start from the monotonic duration: with a current time of
        // 1,000,000 ms and 250 ms elapsed, the start is 999,750.
        long startTimeMillis = currentTimeMillis - elapsedRealtime;
        MetricsLogger logger = this.metricsLogger;
        // The method key depends on options.useAlternateCode(), and the status code is logged as
        // the result.
        int methodKey = this.options.useAlternateCode() ? 24317 : 24306;
        int resultCode = detectionStatus.code;
        synchronized (logger) {
            // Logging happens only when lastLogTime is -1 or older than the window; this method
            // reads lastLogTime but never sets it, and it hands now to the listener.
            AtomicLong lastLogTime = (AtomicLong) logger.lastLogTime;
            long now = SystemClock.elapsedRealtime();
            // Log telemetry at most once every 30 minutes
            if (lastLogTime.get() == -1L || now - ((AtomicLong) logger.lastLogTime).get() > 1800000L) {
                ((TelemetryClient) logger.client)
                        .log(new TelemetryData(0,
                        Arrays.asList(new MethodInvocation[]{new MethodInvocation(methodKey, resultCode, 0, startTimeMillis,
                        currentTimeMillis, null, null, 0, -1)}))).addListener(new TelemetryListener(logger, now, 5));
                return;
            }
        }
    }
}
