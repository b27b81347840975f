/*
 * Runnable that replays an update on a background component, with the constructor used fixing
 * which kind. Kind 0 applies and dispatches a SettingsSnapshot on a SettingsComponent. Kind 1
 * passes the current and previous SessionInfo, with timestamp and flag, to
 * SessionComponent.update. run casts the stored owner and values back to the types of its kind.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    /**
     * 0 from the settings constructor and 1 from the session constructor. run treats any value
     * other than 0 as the session case.
     */
    public final int kind;
    public final Object primary;
    public final long timestamp;
    public final boolean flag;
    public final Object secondary;
    public final BackgroundComponent owner;

    public DispatchRunnable(SessionComponent owner, SessionInfo primary, SessionInfo secondary, long timestamp, boolean flag) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.timestamp = timestamp;
        this.flag = flag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Object secondary = this.secondary;
        Object primary = this.primary;
        BackgroundComponent owner = this.owner;
        switch (this.kind) {
            case 0: {
                SettingsComponent component = (SettingsComponent) owner;
                SettingsSnapshot snapshot = (SettingsSnapshot) primary;
                component.apply(snapshot);
                boolean flag = this.flag;
                SettingsComponent.dispatch(component, snapshot, this.timestamp, false, flag);
                FlagRegistry.ensureLoaded();
                // Only when COMPARE_ON_UPDATE is enabled is the new snapshot compared with the old
                // one held in secondary. Otherwise run ends after the dispatch.
                if (((ServiceContext) component.service).config.isEnabled(null, FeatureFlags.COMPARE_ON_UPDATE)) {
                    SettingsComponent.notifyChange(component, snapshot, (SettingsSnapshot) secondary);
                }
                return;
            }
            default: {
                SessionComponent component = (SessionComponent) owner;
                SessionInfo current = (SessionInfo) primary;
                SessionInfo previous = (SessionInfo) secondary;
                boolean flag = this.flag;
                // This runnable always passes null as the trailing argument.
                component.update(current, previous, this.timestamp, flag, null);
                return;
            }
        }
    }

    /**
     * Takes the second snapshot last, unlike the session constructor. It becomes secondary and is
     * used only for the change comparison in run.
     */
    public DispatchRunnable(SettingsComponent owner, SettingsSnapshot primary, long timestamp, boolean flag, SettingsSnapshot secondary) {
        this.kind = 0;
        this.primary = primary;
        this.timestamp = timestamp;
        this.flag = flag;
        this.secondary = secondary;
        this.owner = owner;
    }
}
