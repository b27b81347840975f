/*
 * Stateless serializer for longs, described as the primitive kotlin.Long. encode widens any Number
 * to long, and decode boxes the long that the decoder returns.
 */
package unnamed;

public final class LongValueSerializer implements Serializer {
    public static final LongValueSerializer INSTANCE = new LongValueSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Long", PrimitiveTypeKind.LONG);

    @Override
    public final ValueDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void encode(ValueEncoder encoder, Object obj) {
        // Accepts any Number subtype; a Double such as 2.9 is truncated to 2.
        encoder.encodeLong(((Number) obj).longValue());
    }

    @Override
    public final Object decode(ValueDecoder decoder) {
        return (Long) decoder.decodeLong();
    }
}
