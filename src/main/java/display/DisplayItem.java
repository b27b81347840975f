/*
 * Value object pairing an int title id with an int body id; equality, hashing and toString all
 * cover exactly these two fields.
 */
package display;

public final class DisplayItem {
    public final int bodyId;
    public final int titleId;

    public DisplayItem(int titleId, int bodyId) {
        this.titleId = titleId;
        this.bodyId = bodyId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayItem)) {
            return false;
        }
        DisplayItem displayItem = (DisplayItem) obj;
        return this.titleId == displayItem.titleId && this.bodyId == displayItem.bodyId;
    }

    public final int hashCode() {
        // Example: titleId 2 and bodyId 5 give 2*31 + 5 = 67, while titleId 5 and bodyId 2 give
        // 157, so swapping the ids changes the hash.
        return Integer.hashCode(this.bodyId) + (Integer.hashCode(this.titleId) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DisplayItem(titleId=");
        sb.append(this.titleId);
        sb.append(", bodyId=");
        return sb.append(this.bodyId).append(")").toString();
    }
}
