/*
 * Lite protocol-buffer message holding a ratio, an enum number, a list, two strings and a flag,
 * read through getters. dynamicMethod answers the runtime's requests by mapping the method number
 * through SwitchIndex.map. It can return a new instance, a builder, schema info, the default
 * instance, a lazily created parser or a byte. The default instance is built and registered in the
 * static initializer.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage extends LiteMessage {
    private int bitField0;
    private double ratio;
    private int enumValue;
    private ProtoList items = ImmutableLists.EMPTY;
    private String label = "";
    private String description = "";
    private boolean active;
    
    private static volatile MessageParser PARSER;
    private static final ProtoMessage DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int method) {
        // method is 1-based, hence method - 1; any code that maps to none of these cases reaches
        // failUnsupported.
        switch (SwitchIndex.map[method - 1]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, 
                    "", 
                    new Object[]{"", 
                    "", 
                    EnumVerifier.INSTANCE, 
                    "", 
                    ProtoMessage.class, 
                    "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER creates the parser once, even with
                // concurrent callers.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
        }
        
        ErrorCheckers.failUnsupported();
        return null;
    }

    public final double getRatio() {
        return this.ratio;
    }

    public final int getMode() {
        int v = SchemaBuilder.fromNumber(this.enumValue);
        
        // A result of 0 is replaced by 1, so getMode never returns 0; for example, 0 gives 1 and 3
        // stays 3.
        if (v == 0) {
            return 1;
        }
        return v;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List getItems() {
        return this.items;
    }

    public final boolean isActive() {
        return this.active;
    }

    /**
     * Presence bits in bitField0; for example, bitField0 = 12 makes hasBit8 and hasBit4 true and
     * hasBit16 false.
     */
    public final boolean hasBit8() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasBit4() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasBit16() {
        return (this.bitField0 & 16) != 0;
    }

    static {
        ProtoMessage msg = new ProtoMessage();
        DEFAULT_INSTANCE = msg;
        
        // Registration makes this instance the one the runtime hands back as the type's default.
        LiteMessage.registerDefaultInstance(ProtoMessage.class, msg);
    }
}
