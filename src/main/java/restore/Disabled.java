/*
 * Stateless singleton for the restore-off state; callers compare against INSTANCE.
 */
package restore;

public final class Disabled extends RestoreRemoteOperationsClient {
    public static final Disabled INSTANCE = new Disabled();
}
