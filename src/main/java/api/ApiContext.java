/*
 * Pairs an ApprovalHost executor with a Looper; the shared DEFAULT instance is built once, at
 * class initialisation, by a BackupConnectionManager.
 */
package api;

import android.os.Looper;

import tags.BackupConnectionManager;

import approval.ApprovalHost;

public final class ApiContext {
    public static final ApiContext DEFAULT = new BackupConnectionManager(7).build();
    public final ApprovalHost executor;
    public final Looper looper;

    public ApiContext(ApprovalHost executor, Looper looper) {
        this.executor = executor;
        this.looper = looper;
    }
}
