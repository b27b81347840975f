/*
 * An immutable value that holds one string resource id; ScanActionHandler variant 5 receives it
 * and sets that id as the scan screen's message text. Equality and hashing depend only on that id.
 */
package app.addaccount.scan;

public final class DisplayConfig {
    public final int messageId;

    public DisplayConfig(int messageId) {
        this.messageId = messageId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DisplayConfig)) {
            return false;
        }
        DisplayConfig that = (DisplayConfig) object;
        return messageId == that.messageId;
    }

    @Override
    public final int hashCode() {
        // Boxing and then hashing gives the int value itself, so messageId 42 hashes to 42.
        Integer valueOf = Integer.valueOf(messageId);
        return valueOf.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append("DisplayConfig(messageId=");
        int i = this.messageId;
        StringBuilder append2 = append.append(i).append(")");
        return append2.toString();
    }
}
