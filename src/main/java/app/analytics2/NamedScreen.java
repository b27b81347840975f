package app.analytics2;

import app.labels.AnalyticsLabel;
import app.labels.FirebaseOnlyLabel;

/**
 * Dialog whose analytics screen name is derived from a fixed name.
 */
public abstract class NamedScreen extends BaseDialogFragment implements NamedScreenSource {
    public final String name;

    public NamedScreen(String name, String positiveEventName, int defaultMask) {
        // When bit 2 of defaultMask is set, positiveEventName is replaced by null. Example:
        // defaultMask = 2 passes null, defaultMask = 0 passes positiveEventName.
        super(null, (defaultMask & 2) != 0 ? null : positiveEventName, null);
        this.name = name;
    }

    /**
     * Returns a new FirebaseOnlyLabel on every call, built from name.
     */
    @Override // app.analytics2.NamedScreenSource
    public final AnalyticsLabel getScreenName() {
        return new FirebaseOnlyLabel(getName());
    }

    @Override // app.analytics2.NamedScreenSource
    public final String getName() {
        return this.name;
    }

    public NamedScreen(String name, String positiveEventName, String negativeEventName) {
        super(null, positiveEventName, negativeEventName);
        this.name = name;
    }
}
