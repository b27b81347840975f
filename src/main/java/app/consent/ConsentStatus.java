package app.consent;

import lang.LazyValue;

public enum ConsentStatus {
    UNKNOWN("unknown"),
    ALLOWED("allowed"),
    UNSUPPORTED("unsupported"),
    POWERED_OFF("powered-off"),
    DENIED("denied"),
    RESETTING("resetting"),
    UNDETERMINED("undetermined");

    /**
     * Map from label to status, produced by ConsentStatusMap.INSTANCE.
     */
    public static final LazyValue lookup = new LazyValue(ConsentStatusMap.INSTANCE);

    /**
     * Labels must stay distinct because they key the lookup map.
     */
    public final String label;

    ConsentStatus(String str) {
        this.label = str;
    }
}
