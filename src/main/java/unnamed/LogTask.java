package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

public final class LogTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int level;
    public final Object error;
    public final Object bytes;
    public final String message;
    public final Object owner;

    public LogTask(MeasurementLog owner, int level, String message, Object target, Object error, Object bytes) {
        kind = 0;
        this.level = level;
        this.message = message;
        this.target = target;
        this.error = error;
        this.bytes = bytes;
        this.owner = owner;
    }

    public LogTask(String message, NetworkCallback target, int level, IOException error, byte[] bytes, Map owner) {
        kind = 1;
        Checks.notNull(target);
        this.target = target;
        this.level = level;
        this.error = error;
        this.bytes = bytes;
        this.message = message;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PersistedConfig config = ((MeasurementService) ((MeasurementLog) this.owner).service).persistedConfig;
                MeasurementService.checkInitialized(config);
                boolean initialized = config.initialized;
                MeasurementLog owner = (MeasurementLog) this.owner;
                if (!initialized) {
                    Log.println(6, owner.getTag(), "Persisted config not initialized. Not logging error/warn");
                } else {
                    char mode = owner.processType;
                    int zeroValue = 0;
                    if (mode == '\u0000') {
                        ServiceConfig processState = ((MeasurementService) owner.service).config;
                        if (processState.mainProcess == null) {
                            synchronized (processState) {
                                if (processState.mainProcess == null) {
                                    ApplicationInfo applicationInfo = ((MeasurementService) processState.service).context.getApplicationInfo();
                                    String currentProcess = ProcessUtils.currentProcessName();
                                    if (applicationInfo != null) {
                                        String processName = applicationInfo.processName;
                                        processState.mainProcess = processName != null && processName.equals(currentProcess);
                                    }
                                    if (processState.mainProcess == null) {
                                        processState.mainProcess = Boolean.TRUE;
                                        processState.log().warning.record("My process not in the list of running processes");
                                    }
                                }
                            }
                        }
                        boolean booleanValue = processState.mainProcess;
                        MeasurementLog ownerRef = (MeasurementLog) this.owner;
                        if (booleanValue) {
                            ownerRef.processType = 'C';
                        } else {
                            ownerRef.processType = 'c';
                        }
                    }
                    MeasurementLog timeoutOwner = (MeasurementLog) this.owner;
                    if (timeoutOwner.appVersion < 0L) {
                        timeoutOwner.appVersion = 92000L;
                    }
                    char code = "01VDIWEA?".charAt(this.level);
                    MeasurementLog ownerState = (MeasurementLog) this.owner;
                    char modeState = ownerState.processType;
                    long timeout = ownerState.appVersion;
                    String details = MeasurementLog.format(true, this.message, this.target, this.error, this.bytes);
                    String line = ExceptionUtilsKt.joinWith(new StringBuilder("2").append(code).append(modeState).append(timeout), ":", details);
                    if (line.length() > 1024) {
                        line = this.message.substring(0, Math.min(1024, this.message.length()));
                    }
                    SampledPrefEntry store = config.errorSample;
                    if (store != null) {
                        String key = (String) store.valueKey;
                        String countKey = (String) store.countKey;
                        PersistedConfig prefs = (PersistedConfig) store.owner;
                        prefs.verifyReady();
                        if (((PersistedConfig) store.owner).getPreferences().getLong((String) store.startKey, 0L) == 0L) {
                            store.restart();
                        }
                        long count = prefs.getPreferences().getLong(countKey, 0L);
                        if (count <= 0L) {
                            SharedPreferences.Editor editor = prefs.getPreferences().edit();
                            editor.putString(key, line);
                            editor.putLong(countKey, 1L);
                            editor.apply();
                        } else {
                            // Reservoir sampling: keep the new entry with probability 1 / (count + 1).
                            long random = prefs.utils().getSecureRandom().nextLong() & 0x7fffffffffffffffL;
                            long next = count + 1;
                            int accept = (random < (Long.MAX_VALUE / next)) ? 1 : zeroValue;
                            SharedPreferences.Editor editor = prefs.getPreferences().edit();
                            if (accept != 0) {
                                editor.putString(key, line);
                            }
                            editor.putLong(countKey, next);
                            editor.apply();
                        }
                    }
                }
                return;
            }
            default:
                ((NetworkCallback) this.target).onComplete(this.message, this.level, (Throwable) this.error, (byte[]) this.bytes, (Map) this.owner);
                return;
        }
    }
}
