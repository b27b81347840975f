/*
 * Runs one of four jobs, chosen by which constructor set kind. One job removes already-installed
 * splits from storage; the other three flush pending face, text or barcode detection latencies.
 * Each flush job takes its aggregated-event entry from the owner's pending map. For every key it
 * sorts a copy of the collected latencies and computes the mean and five percentiles. It then
 * wraps those figures with the sample count and session type into a log event and hands a LogTask
 * to BackgroundExecutor. After every key is queued, the entry is removed from pending.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.RandomAccess;

public final class DetectionStatsRunnable
        implements Runnable {
    /**
     * 0 selects face, 1 split removal and 2 text; every other value, in practice 3, reaches the
     * barcode default branch.
     */
    public final int kind;
    /**
     * first and second hold the constructor's two arguments, which run casts back according to
     * kind. The split constructor stores them the other way round, with the set in first and the
     * storage in second.
     */
    public final Object first;
    public final Object second;

    public DetectionStatsRunnable(BarcodeDetectionLogger logger, BarcodeDetectorHolder holder) {
        this.kind = 3;
        BarcodeEventName unknownEvent = BarcodeEventName.UNKNOWN_EVENT;
        this.first = logger;
        this.second = holder;
    }

    public DetectionStatsRunnable(CachedValue cachedValue, PolymorphicDelegate polymorphicDelegate) {
        this.kind = 0;
        this.first = cachedValue;
        this.second = polymorphicDelegate;
    }

    public DetectionStatsRunnable(SplitStorage storage, HashSet splits) {
        this.kind = 1;
        this.second = storage;
        this.first = splits;
    }

    public DetectionStatsRunnable(BarcodeModuleManager barcodeModuleManager, TextDetectorHolder holder) {
        this.kind = 2;
        TextEventName unknownEvent = TextEventName.UNKNOWN_EVENT;
        this.first = barcodeModuleManager;
        this.second = holder;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        BackgroundExecutor executor = BackgroundExecutor.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            default: {
                // Summarise the collected latencies per key and log them as aggregated events.
                BarcodeDetectionLogger logger = (BarcodeDetectionLogger) first;
                BarcodeEventName eventName = BarcodeEventName.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
                BarcodeDetectorHolder holder = (BarcodeDetectorHolder) second;
                HashMap pending = logger.pending;
                ImmutableSerialSet immutableSerialSet = (ImmutableSerialSet) pending.get(eventName);
                if (immutableSerialSet != null) {
                    for (Object key : (KeyView) immutableSerialSet.keys()) {
                        Collection collection = (Collection) immutableSerialSet.set.get(key);
                        List list = (List) (collection == null ? new ArrayList(3) : collection);
                        // Copying the per-key view into a new ArrayList means the sort below
                        // reorders only the copy, never the stored latencies. The RandomAccess
                        // check picks the view type that matches the backing list.
                        ArrayList latencies = new ArrayList(list instanceof RandomAccess
                                ? new BarcodeRandomAccessList(immutableSerialSet, key, list, null)
                                : new WrappedValueList(immutableSerialSet, key, list, null));
                        Collections.sort(latencies);
                        StateBinding stats = new StateBinding();
                        long total = 0L;
                        for (Long latency : (ArrayList<Long>) latencies) {
                            total = latency + total;
                        }
                        // The mean uses truncating integer division; for example, latencies 10, 20
                        // and 40 give 70 / 3 = 23. The mask clears the sign bit, so each stored
                        // statistic is non-negative.
                        stats.third = total / latencies.size() & 0x7FFFFFFFFFFFFFFFL;
                        // The percentile helper is called on the sorted copy at 100, 75, 50, 25
                        // and 0, and each result fills one statistics field.
                        stats.first = BarcodeDetectionLogger.percentile(latencies, 100.0) & 0x7FFFFFFFFFFFFFFFL;
                        stats.sixth = BarcodeDetectionLogger.percentile(latencies, 75.0) & 0x7FFFFFFFFFFFFFFFL;
                        stats.fifth = BarcodeDetectionLogger.percentile(latencies, 50.0) & 0x7FFFFFFFFFFFFFFFL;
                        stats.fourth = BarcodeDetectionLogger.percentile(latencies, 25.0) & 0x7FFFFFFFFFFFFFFFL;
                        stats.second = BarcodeDetectionLogger.percentile(latencies, 0.0) & 0x7FFFFFFFFFFFFFFFL;
                        BarcodeLatencyStats latencyStats = new BarcodeLatencyStats(stats);
                        int size = latencies.size();
                        BarcodeDetectorConfig config = (BarcodeDetectorConfig) holder.config;
                        BarcodeEventKey eventKey = (BarcodeEventKey) key;
                        BarcodeLogEvent event = new BarcodeLogEvent();
                        // The session type is thick or thin depending on the detector config held
                        // by the holder.
                        event.type = config.thick ? BarcodeSessionType.TYPE_THICK : BarcodeSessionType.TYPE_THIN;
                        RemoteInteractionClient remoteInteractionClient = new RemoteInteractionClient(24, false);
                        // Masking keeps the sample count within the non-negative int range.
                        remoteInteractionClient.count = size & 0x7FFFFFFF;
                        remoteInteractionClient.key = eventKey;
                        remoteInteractionClient.stats = latencyStats;
                        event.aggregatedStats = new BarcodeAggregatedStats(remoteInteractionClient);
                        EventEnvelope envelope = new EventEnvelope(event, 0);
                        String tag = logger.resolveModuleTag();
                        // The log call runs on the background executor, tagged with the module tag
                        // that the logger resolves.
                        executor.execute(new LogTask(11, logger, envelope, eventName, tag, false));
                    }
                    // The whole entry is dropped only after the loop, so the next run for this
                    // event starts with no pending samples.
                    pending.remove(eventName);
                }
                return;
            }
            case 2: {
                BarcodeModuleManager barcodeModuleManager = (BarcodeModuleManager) first;
                TextEventName eventName = TextEventName.AGGREGATED_ON_DEVICE_TEXT_DETECTION;
                TextDetectorHolder holder = (TextDetectorHolder) second;
                HashMap pending = barcodeModuleManager.pending;
                TextStatsMultimap multimap = (TextStatsMultimap) pending.get(eventName);
                if (multimap != null) {
                    BackingMap map = multimap.map;
                    // The key-set view is created on first use and cached on the multimap, so
                    // later runs reuse the same view.
                    TextKeySet keys = multimap.keySetView;
                    if (keys == null) {
                        keys = new TextKeySet(multimap, map);
                        multimap.keySetView = keys;
                    }
                    for (Object key : keys) {
                        Collection collection = (Collection) map.get(key);
                        List list = (List) (collection == null ? new ArrayList(3) : collection);
                        // This follows the same copy-then-sort steps as the barcode branch, using
                        // the text-specific random-access view.
                        ArrayList latencies = new ArrayList(list instanceof RandomAccess
                                ? new TextRandomAccessList(multimap, key, list, null)
                                : new WrappedValueList(multimap, key, list, null));
                        Collections.sort(latencies);
                        LatencyStatsBuilder stats = new LatencyStatsBuilder();
                        long total = 0L;
                        for (Long latency : (ArrayList<Long>) latencies) {
                            total = latency + total;
                        }
                        // The statistics are computed as in the barcode branch, but they go into
                        // named fields of a LatencyStatsBuilder and use BarcodeModuleManager's
                        // percentile helper.
                        stats.mean = total / latencies.size() & 0x7FFFFFFFFFFFFFFFL;
                        stats.max = BarcodeModuleManager.percentile(latencies, 100.0) & 0x7FFFFFFFFFFFFFFFL;
                        stats.percentile75 = BarcodeModuleManager.percentile(latencies, 75.0) & 0x7FFFFFFFFFFFFFFFL;
                        stats.median = BarcodeModuleManager.percentile(latencies, 50.0) & 0x7FFFFFFFFFFFFFFFL;
                        stats.percentile25 = BarcodeModuleManager.percentile(latencies, 25.0) & 0x7FFFFFFFFFFFFFFFL;
                        stats.min = BarcodeModuleManager.percentile(latencies, 0.0) & 0x7FFFFFFFFFFFFFFFL;
                        TextLatencyStats latencyStats = new TextLatencyStats(stats);
                        int size = latencies.size();
                        OnDeviceTextDetector onDeviceTextDetector = (OnDeviceTextDetector) holder.detector;
                        FilterCriteria filterCriteria = (FilterCriteria) key;
                        TintInflater event = new TintInflater();
                        // Thick or thin here comes from the detector's options rather than from a
                        // config flag.
                        event.type = onDeviceTextDetector.options.isThick() ? TextSessionType.TYPE_THICK : TextSessionType.TYPE_THIN;
                        RemoteInteractionClient remoteInteractionClient = new RemoteInteractionClient(23, false);
                        remoteInteractionClient.count = size & 0x7FFFFFFF;
                        remoteInteractionClient.key = filterCriteria;
                        remoteInteractionClient.stats = latencyStats;
                        event.aggregatedStats = new TextAggregatedStats(remoteInteractionClient);
                        EventEnvelope envelope = new EventEnvelope(event, 0);
                        String tag = barcodeModuleManager.resolveModuleTag();
                        executor.execute(new LogTask(10, barcodeModuleManager, envelope, eventName, tag, false));
                    }
                    // As in the other aggregation branches, the entry is removed only once every
                    // key has been queued.
                    pending.remove(eventName);
                }
                return;
            }
            case 1: {
                // Drop splits that are already installed from the split compat storage.
                try {
                    ((SplitStorage) second).removeSplits((HashSet) first);
                } catch (Exception exception) {
                    // A failed removal is logged and swallowed, so run still returns normally.
                    Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed", exception);
                }
                return;
            }
            case 0: {
                CachedValue cachedValue = (CachedValue) first;
                PolymorphicDelegate polymorphicDelegate = (PolymorphicDelegate) second;
                HashMap pending = cachedValue.pending;
                FaceEventName eventName = FaceEventName.AGGREGATED_ON_DEVICE_FACE_DETECTION;
                FaceStatsMultimap multimap = (FaceStatsMultimap) pending.get(eventName);
                if (multimap != null) {
                    BackingMap map = multimap.map;
                    FaceKeySet keys = multimap.keySetView;
                    // The face multimap caches its key-set view in the same way as the text
                    // multimap.
                    if (keys == null) {
                        keys = new FaceKeySet(multimap, map);
                        multimap.keySetView = keys;
                    }
                    for (Object key : keys) {
                        Collection collection = (Collection) map.get(key);
                        List list = (List) (collection == null ? new ArrayList(3) : collection);
                        ArrayList latencies = new ArrayList(list instanceof RandomAccess
                                ? new FaceRandomAccessList(multimap, key, list, null)
                                : new WrappedValueList(multimap, key, list, null));
                        Collections.sort(latencies);
                        LatencyStatsBuilder stats = new LatencyStatsBuilder();
                        long total = 0L;
                        for (Long latency : (ArrayList<Long>) latencies) {
                            total = latency + total;
                        }
                        stats.mean = total / latencies.size() & 0x7FFFFFFFFFFFFFFFL;
                        stats.max = CachedValue.percentile(latencies, 100.0) & 0x7FFFFFFFFFFFFFFFL;
                        stats.percentile75 = CachedValue.percentile(latencies, 75.0) & 0x7FFFFFFFFFFFFFFFL;
                        stats.median = CachedValue.percentile(latencies, 50.0) & 0x7FFFFFFFFFFFFFFFL;
                        stats.percentile25 = CachedValue.percentile(latencies, 25.0) & 0x7FFFFFFFFFFFFFFFL;
                        stats.min = CachedValue.percentile(latencies, 0.0) & 0x7FFFFFFFFFFFFFFFL;
                        FaceLatencyStats latencyStats = new FaceLatencyStats(stats);
                        int size = latencies.size();
                        // The face config comes from the delegate's target and decides thick or
                        // thin below.
                        FaceDetectorConfig config = (FaceDetectorConfig) polymorphicDelegate.target;
                        FaceEventKey eventKey = (FaceEventKey) key;
                        // The face event is built on a StateBinding: third holds the session type
                        // and sixth holds the aggregated statistics.
                        StateBinding state = new StateBinding();
                        state.third = config.thick ? FaceSessionType.TYPE_THICK : FaceSessionType.TYPE_THIN;
                        RemoteInteractionClient remoteInteractionClient = new RemoteInteractionClient(22, false);
                        remoteInteractionClient.count = size & 0x7FFFFFFF;
                        remoteInteractionClient.key = eventKey;
                        remoteInteractionClient.stats = latencyStats;
                        state.sixth = new FaceAggregatedStats(remoteInteractionClient);
                        EventEnvelope envelope = new EventEnvelope(state, 0);
                        String tag = cachedValue.resolveModuleTag();
                        executor.execute(new LogTask(9, cachedValue, envelope, eventName, tag, false));
                    }
                    pending.remove(eventName);
                }
                return;
            }
        }
    }
}
