/*
 * Creates one BackupClientStub when the class initializes and shares it through INSTANCE.
 */
package pelrozo;

public final class BackupClientStub extends SignInError {
    public static final BackupClientStub INSTANCE;

    static {
        BackupClientStub backupClientStub = new BackupClientStub();
        INSTANCE = backupClientStub;
    }
}
