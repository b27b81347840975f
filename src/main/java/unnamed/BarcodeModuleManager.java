/*
 * Tracks a barcode module's versions and throttles quality-metric logging requests for each set of
 * request options. The constructor submits two tasks to TaskScheduler: one whose String result
 * later serves as the module tag, and one built from the config. It also looks up the installed
 * module version when the tag is a known module name. recordRequest consults shouldRequest, stamps
 * the time and hands a LoggingTask with the metrics and the resolved tag to the background
 * executor. Those two methods share lastRequestTimes.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class BarcodeModuleManager {
    public static EventRecord instance;
    /**
     * Built from one key-value pair: the tag optional-module-barcode maps to
     * com.google.android.gms.vision.barcode.
     */
    public static final ArrayBackedMap MODULE_NAMES;
    public final HashMap lastRequestTimes;
    public final HashMap pending;
    public final String packageName;
    public final String appSignature;
    public final BarcodeConfig config;
    public final ClientProvider clientProvider;
    public final String moduleName;
    public final TaskResult localVersion;
    public final TaskResult remoteVersion;
    public final int moduleVersion;

    static {
        Object[] names = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(names[0]);
        Objects.requireNonNull(names[1]);
        ArrayBackedMap immutable = new ArrayBackedMap(1, names);
        MODULE_NAMES = immutable;
    }

    public BarcodeModuleManager(Context context, BarcodeConfig barcodeConfig, ClientProvider clientProvider, String tag) {
        this.lastRequestTimes = new HashMap();
        this.pending = new HashMap();
        this.packageName = context.getPackageName();
        this.appSignature = AppSignatures.forContext(context);
        this.config = barcodeConfig;
        this.clientProvider = clientProvider;
        ModuleSupport.init();
        this.moduleName = tag;
        TaskScheduler localTasks = TaskScheduler.getInstance();
        BoundCallable localVersionTask = new BoundCallable(this, 8);
        this.localVersion = localTasks.submit(localVersionTask);
        TaskScheduler remoteTasks = TaskScheduler.getInstance();
        Objects.requireNonNull(barcodeConfig);
        ConfigCallable remoteVersionTask = new ConfigCallable(barcodeConfig, 3);
        this.remoteVersion = remoteTasks.submit(remoteVersionTask);
        // Only a tag present in MODULE_NAMES gets a real version lookup. Any other tag stores -1
        // and returns early, after all other fields are set.
        if (!MODULE_NAMES.containsKey(tag)) {
            this.moduleVersion = -1;
            return;
        }
        int modVersion = ModuleVersions.getLocalVersion(context, (String) MODULE_NAMES.get(tag), false);
        this.moduleVersion = modVersion;
    }

    /**
     * Nearest-rank percentile over values the caller must sort in ascending order. For 10 values
     * and p = 90, ceil(9) - 1 = 8, so the ninth value is returned. p = 0 clamps to index 0, and an
     * empty list throws IndexOutOfBoundsException.
     */
    public static long percentile(ArrayList sortedValues, double p) {
        int i = Math.max((int) Math.ceil(p / 100.0 * sortedValues.size()) - 1, 0);
        return ((Long) sortedValues.get(i)).longValue();
    }

    public final void recordRequest(ModuleInfoSource localModuleInfo, RequestOptions options) {
        long now = SystemClock.elapsedRealtime();
        // The time is stored before the log task is queued. A second call with equal options
        // inside the window is dropped even if logging has not run yet.
        if (this.shouldRequest(options, now)) {
            HashMap map = this.lastRequestTimes;
            Long value = Long.valueOf(now);
            map.put(options, value);
            QualityMetrics qualityMetrics = localModuleInfo.getMetrics();
            String moduleTag = this.resolveModuleTag();
            LoggingTask runnable = new LoggingTask(10, this, qualityMetrics, options, moduleTag, false);
            BackgroundExecutor.INSTANCE.execute(runnable);
        }
    }

    public final String resolveModuleTag() {
        TaskResult moduleVersionTask = this.localVersion;
        // Never waits for the task. Until it completes, the version from LibraryVersions for this
        // module name is used instead.
        boolean completed = moduleVersionTask.isComplete();
        if (completed) {
            return (String) moduleVersionTask.getResult();
        }
        return LibraryVersions.INSTANCE.getVersion(this.moduleName);
    }

    // at most one request per options every 30 seconds
    public final boolean shouldRequest(RequestOptions options, long now) {
        HashMap map = this.lastRequestTimes;
        Long lastRequestTime = (Long) map.get(options);
        // Example: a last request at 100000 ms and now at 130000 ms differ by exactly 30000, so
        // the call is refused; at 130001 it is allowed. Options serve as HashMap keys, so they
        // need stable equals and hashCode.
        boolean b = lastRequestTime != null && now - ((Long) this.lastRequestTimes.get(options)).longValue() <= 30000L;
        return !b;
    }
}
