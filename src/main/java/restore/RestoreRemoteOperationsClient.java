package restore;

/**
 * State of Duo Restore on the settings screen: {@link Enabled} for an account, or {@link Disabled}.
 */
public abstract class RestoreRemoteOperationsClient {
}
