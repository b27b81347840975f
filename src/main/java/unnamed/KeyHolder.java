/*
 * Wraps a Key so that equality and hashing follow the key; the hash is the key's hash times 31.
 */
package unnamed;

public final class KeyHolder {
    public final Key key;

    public KeyHolder(Key key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof KeyHolder) && this.key.equals(((KeyHolder) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() * 31;
    }
}
