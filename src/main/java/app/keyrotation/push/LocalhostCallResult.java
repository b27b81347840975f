package app.keyrotation.push;

/**
 * What the inline-auth localhost listener got: the validated call, no call, or an error. It is
 * reported to the server with the trusted-endpoint check.
 */
public abstract class LocalhostCallResult {
}
