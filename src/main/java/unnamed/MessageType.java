/*
 * Enumerates message kinds, each paired with a fixed integer from 0 for UNKNOWN to 3, which
 * getNumber reports.
 */
package unnamed;

public enum MessageType implements EnumLite {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    MessageType(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
