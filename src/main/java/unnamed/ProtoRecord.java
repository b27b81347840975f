/*
 * A protobuf-lite style message holding a repeated list of RecordItem entries, an int, optional
 * metadata, a description string and four boolean flags, with field presence tracked in bitField0.
 * The message runtime reaches it through dynamicMethod, which creates instances and builders,
 * hands back the shared default instance and lazily creates one parser. The static setters write
 * straight into the instance passed to them.
 */
package unnamed;

public final class ProtoRecord extends LiteMessage {
    /**
     * Created lazily under double-checked locking; volatile so other threads see the parser only
     * once it is fully assigned.
     */
    private static volatile MessageParser PARSER;
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers execute in textual
        // order.
        LiteMessage.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    /**
     * Starts as the shared empty list; setItem copies it before its first write.
     */
    private RepeatedField items = ArrayRepeatedField.EMPTY;

    private int number;

    private int bitField0;

    public static void setItem(ProtoRecord instance, int i, RecordItem value) {
        RepeatedField current = instance.items;
        // Copy-on-write: a list not flagged mutable is replaced by a mutable copy before set, so a
        // list shared with other instances is not changed.
        if (!((MutableListBase) current).mutable) {
            instance.items = LiteMessage.mutableCopy(current);
        }

        instance.items.set(i, value);
    }

    private RecordMetadata metadata;

    private String description = "";

    public static void setDescription(ProtoRecord instance, String value) {
        // Marks description present through bit 2 of bitField0, then stores the value as given.
        instance.bitField0 |= 2;
        instance.description = value;
    }

    public static ProtoRecordBuilder newBuilder() {
        return (ProtoRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private boolean flagM;

    private boolean flagI;

    private boolean flagK;

    private boolean flagL;

    public final boolean isFlagM() {
        return flagM;
    }

    /**
     * The hasBit methods test single presence bits of bitField0: 1, 8 and 64.
     */
    public final boolean hasBit8() {
        return (bitField0 & 8) != 0;
    }

    public final boolean hasBit1() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasBit64() {
        return (bitField0 & (1 << 6)) != 0;
    }

    // Dispatches the message runtime's per-type operations.
    @Override
    public final Object dynamicMethod(int val) {
        // val is 1-based; MethodSwitchMap.values turns it into one of the case numbers below.
        switch (MethodSwitchMap.values[val - 1]) {
            case 1:
                return new ProtoRecord();
            case 2:
                return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            case 3:
                {
                    Object[] objects = {"", "", "", "", RecordItem.class, "", "", "", "", ""};
                    return new MessageLayout(DEFAULT_INSTANCE, "", objects);
                }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                {
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (ProtoRecord.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultParser();
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                // Any other mapped case calls Failures.unsupported and then falls back to null.
                Failures.unsupported();
                return null;
        }
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final RecordItem getItem(int val) {
        return (RecordItem) this.items.get(val);
    }

    public final int getNumber() {
        return number;
    }

    public final RecordMetadata getMetadata() {
        RecordMetadata current = this.metadata;
        // An unset metadata field reads as RecordMetadata's default instance instead of null.
        if (current == null) {
            current = RecordMetadata.getDefaultInstance();
        }

        return current;
    }

    public final String getDescription() {
        return description;
    }

    public final RepeatedField getItemsList() {
        return items;
    }

    public final boolean isFlagK() {
        return flagK;
    }

    public final boolean getFlagL() {
        return flagL;
    }
}
