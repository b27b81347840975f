/*
 * Label that has only a Firebase screen name. Its kind-1 LabelAdapter reports that name as the
 * screen name and null as the event name. Equality and hashing use firebaseName alone.
 */
package app.labels;

import kotlin.jvm.internal.Intrinsics;
import analytics.bundle.AnalyticsPropertiesProvider;
import analytics.events.EventLabels;

public final class FirebaseOnlyLabel implements AnalyticsLabel {

    /**
     * Firebase name
     */
    public final String firebaseName;

    public FirebaseOnlyLabel(String firebaseName) {
        // A null name is rejected here, so hashCode's call on firebaseName never meets null.
        Intrinsics.checkNotNullParameter(firebaseName, "firebaseName");
        this.firebaseName = firebaseName;
    }

    @Override
    public AnalyticsPropertiesProvider getParams() {
        // A new adapter is created per call and bound to this label; kind 1 selects the
        // Firebase-only branches.
        return new LabelAdapter(this, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FirebaseOnlyLabel)) {
            return false;
        }
        FirebaseOnlyLabel that = (FirebaseOnlyLabel) other;

        if (!Intrinsics.areEqual(this.firebaseName, that.firebaseName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.firebaseName.hashCode();
    }

    @Override
    public String toString() {
        return EventLabels.appendBoth(new StringBuilder("FirebaseOnlyLabel(firebaseName="), this.firebaseName, ")");
    }
}
