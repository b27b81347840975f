/*
 * Reads and writes long values by string key. Note that putLong takes the value before the key and
 * returns a boolean.
 */
package app.store;

public interface LongStore {
    long readLong(String key);
    boolean putLong(long value, String key);
}
