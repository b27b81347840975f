/*
 * Sends a string to the sink's inner a only when enabledCheck.a() returns true. CiStaticFacade.e()
 * runs first on every call.
 */
package unnamed;

public final class DebugLogger {
    public final ActivationCodeSource enabledCheck;
    public final BackupLogHolder logSink;

    public DebugLogger(ActivationCodeSource enabledCheck, BackupLogHolder logSink) {
        // Both collaborators are required, and null throws NullPointerException.
        if (enabledCheck == null) throw null;
        if (logSink == null) throw null;
        this.enabledCheck = enabledCheck;
        this.logSink = logSink;
    }

    public final void log(String value) {
        CiStaticFacade.e();
        if (this.enabledCheck.a()) {
            BackupLogHolder backupLogHolder = this.logSink;
            backupLogHolder.getClass();
            backupLogHolder.a.a(value);
        }
    }
}
