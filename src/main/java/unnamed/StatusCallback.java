/*
 * A callback that receives the reporting source together with an integer status.
 */
package unnamed;

public interface StatusCallback {
    void onStatus(final StatusSource source, final int status);
}
