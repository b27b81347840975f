/*
 * Lists consent states, each with a lowercase text label, and offers a lazily built table from
 * label to state.
 */
package app.consent;

import kotlin.Lazy;
import kotlin.LazyKt;

public enum ConsentStatus {
    UNKNOWN("unknown"),
    ALLOWED("allowed"),
    UNSUPPORTED("unsupported"),
    POWERED_OFF("powered-off"),
    DENIED("denied"),
    RESETTING("resetting"),
    UNDETERMINED("undetermined");

    /**
     * Built on first access by ConsentStatusMap. It holds one entry per constant, since all seven
     * labels differ.
     */
    public static final Lazy lookup = LazyKt.lazy(ConsentStatusMap.INSTANCE);

    public final String label;

    ConsentStatus(String str) {
        this.label = str;
    }
}
