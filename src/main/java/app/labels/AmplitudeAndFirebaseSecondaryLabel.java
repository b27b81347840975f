/*
 * Analytics label built from a single Amplitude name, with the Firebase screen name derived from
 * it. getParams hands out a kind-0 LabelAdapter that reads amplitudeName and formatter back from
 * this label. Equality and hashing use both fields.
 */
package app.labels;

import analytics.bundle.AnalyticsPropertiesProvider;
import analytics.events.EventLabels;

import kotlin.jvm.internal.Intrinsics;

/**
 * Separate behavior for analytics tracking using specific Amplitude and Firebase naming
 */
public final class AmplitudeAndFirebaseSecondaryLabel implements AnalyticsLabel {

    /**
     * Amplitude name, also the source of the Firebase name
     */
    public final String amplitudeName;

    /**
     * firebaseName generation strategy
     */
    public final int formatter;

    /**
     * formatter is always 2, so LabelAdapter takes its underscore branch; for example "Encourage
     * Backup" becomes "encourage_backup".
     */
    public AmplitudeAndFirebaseSecondaryLabel(String amplitudeName) {
        this.amplitudeName = amplitudeName;
        this.formatter = 2;
    }

    @Override
    public AnalyticsPropertiesProvider getParams() {
        // A new adapter is created on each call and bound to this label, so names are always read
        // from the current instance.
        return new LabelAdapter(this, 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AmplitudeAndFirebaseSecondaryLabel)) {
            return false;
        }
        AmplitudeAndFirebaseSecondaryLabel that = (AmplitudeAndFirebaseSecondaryLabel) other;

        if (!Intrinsics.areEqual(this.amplitudeName, that.amplitudeName)) {
            return false;
        }
        if (this.formatter != that.formatter) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as 31 times the name hash plus formatter; this requires a non-null
        // amplitudeName, even though equals accepts null names through areEqual.
        int hashCode = this.amplitudeName.hashCode() * 31;
        return Integer.hashCode(this.formatter) + hashCode;
    }

    @Override
    public String toString() {
        // The formatter is printed through EventLabels.spaceReplacementName rather than as its raw
        // int.
        return "AmplitudeAndFirebaseSecondaryLabel" + "(amplitudeName="
            + this.amplitudeName + ", formatter=" + EventLabels.spaceReplacementName(this.formatter) + ")";
    }
}
