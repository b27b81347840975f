package app.analytics2;

import app.labels.AnalyticsLabel;
import app.labels.FirebaseOnlyLabel;

/**
 * Dialog whose analytics screen name is derived from a fixed name.
 */
public abstract class NamedScreen extends BaseDialogFragment implements NamedScreenSource {
    public final String name;

    public NamedScreen(String str, String str2, int i) {
        // When bit 2 of i is set, str2 is replaced by null. Example: i = 2 passes null, i = 0
        // passes str2.
        super(null, (i & 2) != 0 ? null : str2, null);
        this.name = str;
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

    public NamedScreen(String str, String str2, String str3) {
        super(null, str2, str3);
        this.name = str;
    }
}
