/*
 * Read-only contract that exposes a key id, a value and a boxed Long timestamp.
 */
package unnamed;

public interface AccountIdentity {
    String getKeyId();

    String getValue();

    Long getTimestamp();
}
