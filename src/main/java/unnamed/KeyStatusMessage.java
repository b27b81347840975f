/*
 * Holds a protobuf-lite message with an int number, primary and secondary Key fields and an
 * enabled flag, each tracked by its own bit in bitField so presence can be queried separately from
 * value. Mutation goes through static setters that take the target message, while d(int) returns
 * new instances, builders, the shared default instance or a lazily created parser depending on the
 * operation requested.
 */
package unnamed;

public final class KeyStatusMessage extends GeneratedMessageLite {
    /**
     * Presence bits are 1 for number, 2 for the primary key, 4 for the secondary key and 8 for
     * enabled; the setters only set bits and never clear them.
     */
    private int bitField;
    private int number;
    private Key primaryKey;
    private Key secondaryKey;
    private boolean enabled;

    // Builder method for building a Proto object
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.j();
    }

    @Override
    public final Object d(int i) {
        // The operation code is mapped through OperationTypes.OPERATIONS, so the case numbers
        // refer to the table entry, not to i itself.
        switch (OperationTypes.OPERATIONS[i - 1]) {
            case 1:
                return new KeyStatusMessage();
            case 2:
                return new Builder(DEFAULT_INSTANCE);
            case 3:
                Object[] objects = {"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER creates at most one parser even
                // when threads race here.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyStatusMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new i8b();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                ErrorCheckers.throwUnsupported();
                return null;
        }
    }

    // Getters for each field
    public final int getNumber() {
        return this.number;
    }

    /**
     * An unset key field reads as the default Key instead of null.
     */
    public final Key getPrimaryKey() {
        Key instance = this.primaryKey;
        return instance == null ? Key.getDefaultInstance() : instance;
    }

    public final Key getSecondaryKey() {
        Key instance = this.secondaryKey;
        return instance == null ? Key.getDefaultInstance() : instance;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    // Setters for each field
    public static void setNumber(KeyStatusMessage keyStatusMessage, int number) {
        keyStatusMessage.bitField |= 0b0001;
        keyStatusMessage.number = number;
    }

    public static void setPrimaryKey(KeyStatusMessage keyStatusMessage, Key key) {
        keyStatusMessage.getClass();
        keyStatusMessage.primaryKey = key;
        keyStatusMessage.bitField |= 0b0010;
    }

    /**
     * Both the message and the key must be non-null, because getClass() throws
     * NullPointerException otherwise.
     */
    public static void setSecondaryKey(KeyStatusMessage keyStatusMessage, Key key) {
        keyStatusMessage.getClass();
        key.getClass();
        keyStatusMessage.secondaryKey = key;
        keyStatusMessage.bitField |= 0b0100;
    }

    public static void setEnabled(KeyStatusMessage keyStatusMessage, boolean value) {
        keyStatusMessage.bitField |= 0b1000;
        keyStatusMessage.enabled = value;
    }

    // Check whether specific fields have been set
    public final boolean hasNumber() {
        // A field set to its default value, such as 0 or false, still reports as present, because
        // presence comes from the bit and not from the value.
        return (this.bitField & 0b0001) != 0;
    }

    public final boolean hasSecondaryKey() {
        return (this.bitField & 0b0100) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 0b1000) != 0;
    }

    private static volatile Parser PARSER;
    private static final KeyStatusMessage DEFAULT_INSTANCE;
    static {
        KeyStatusMessage instance = new KeyStatusMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(KeyStatusMessage.class, instance);
    }
}
