/*
 * Holds a string resource id as a menu title. Two instances are equal exactly when their ids
 * match, and the hash is taken from that id.
 */
package unnamed;

/**
 * A menu title read from a string resource.
 */
public final class ResourceText extends MenuTitle {
    public final int resId;

    public ResourceText(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ResourceText && ((ResourceText) other).resId == this.resId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }
}
