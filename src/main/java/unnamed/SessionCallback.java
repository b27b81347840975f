/*
 * Base callback whose four hooks all do nothing, so a subclass overrides only the hooks it uses.
 */
package unnamed;

public abstract class SessionCallback {

    public void onIndexSelected(int index) {
    }

    public void onSessionResult(int resultCode, LoadResult loadResult) {
    }

    public void onError(int errorCode, zma error) {
    }

    public void onRetry(int attempt) {
    }
}
