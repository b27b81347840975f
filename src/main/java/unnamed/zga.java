/*
 * Serializes objects to protocol-buffer wire format on the stream in a. Each value is written as a
 * tag, made from its r13 descriptor's qga field number and a wire type, then a varint, fixed-width
 * or length-prefixed body. g picks the encoding from the runtime type and falls back to per-class
 * encoders. Nested values go through k, which encodes each one twice, first to learn its length.
 * The boolean flag means omit zero or empty values: every public tx5 method sets it, while
 * collection elements and map entries clear it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class zga implements tx5 {
    public static final Charset f = Charset.forName("UTF-8");
    public static final r13 g;
    public static final r13 h;
    /**
     * Encoder that k uses for each Map.Entry, so every entry becomes its own length-prefixed
     * nested message under the map's field.
     */
    public static final ev9 i;
    public final HashMap b;
    public final HashMap c;
    public final sx5 d;
    /**
     * One context reused for every value-encoder call; g sets its b, c and d fields before each
     * use.
     */
    public final go6 e = new go6(this, 4);
    public OutputStream a;

    static {
        HashMap keyProperties = SchemaBuilder.mapOf(qga.class, new mfa(1));
        g = new r13("key", AnchorUtils.copyOf(keyProperties));
        HashMap valueProperties = SchemaBuilder.mapOf(qga.class, new mfa(2));
        h = new r13("value", AnchorUtils.copyOf(valueProperties));
        i = new ev9(6);
    }

    public zga(ByteArrayOutputStream outputStream, HashMap objectEncoders, HashMap valueEncoders, sx5 fallbackEncoder) {
        this.a = outputStream;
        this.b = objectEncoders;
        this.c = valueEncoders;
        this.d = fallbackEncoder;
    }

    /**
     * Returns the qga field number and throws yp2 when the descriptor has none. Callers shift it
     * left by 3 and OR in the wire type: field 3 with wire type 2 gives tag 26.
     */
    public static int j(r13 descriptor) {
        qga tag = (qga) descriptor.b(qga.class);
        if (tag != null) {
            return tag.zza();
        }
        throw new yp2("Field has no @Protobuf config");
    }

    @Override
    public final tx5 a(r13 field, Object value) throws IOException {
        g(field, value, true);
        return this;
    }

    @Override
    public final tx5 c(r13 field, boolean value) throws IOException {
        h(field, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final tx5 e(r13 field, double value) throws IOException {
        b(field, value, true);
        return this;
    }

    @Override
    public final tx5 d(r13 field, int value) throws IOException {
        h(field, value, true);
        return this;
    }

    @Override
    public final tx5 f(r13 field, long value) throws IOException {
        i(field, value, true);
        return this;
    }

    /**
     * Uses wire type 1 with eight little-endian bytes. With the flag set, both 0.0 and -0.0 are
     * omitted, because -0.0 == 0 is true.
     */
    public final void b(r13 name, double num, boolean noTag) throws IOException {
        if (!noTag || num != 0) {
            l((j(name) << 3) | 1);
            a.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(num).array());
        }
    }

    /**
     * With the flag set, zero writes nothing before the config is looked up, so a missing qga
     * throws only for nonzero values.
     */
    public final void h(r13 field, int value, boolean forceEncoding) throws IOException {
        if (forceEncoding && value == 0) {
            return;
        }
        qga protobuf = (qga) field.b(qga.class);
        if (protobuf == null) {
            throw new yp2("Field has no @Protobuf config");
        }
        // Ordinal 0 writes a plain varint, 1 a zigzag varint, and 2 four little-endian bytes with
        // wire type 5. Any other ordinal writes nothing, not even the tag.
        int encoding = protobuf.zzb().ordinal();
        if (encoding != 0) {
            if (encoding != 1) {
                if (encoding != 2) {
                    return;
                }
                l((protobuf.zza() << 3) | 5);
                a.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                return;
            }
            l(protobuf.zza() << 3);
            // Zigzag maps signed values to unsigned ones: 0 to 0, -1 to 1, 1 to 2, -2 to 3.
            // Example: -1 gives (-2) ^ (-1) = 1.
            int embedded = ((value + value) ^ (value >> 31));
            l(embedded);
            return;
        }
        l(protobuf.zza() << 3);
        l(value);
    }

    /**
     * Follows the same scheme as h for 64-bit values: ordinal 2 writes eight bytes with wire type
     * 1, and ordinal 1 zigzags using value >> 63.
     */
    public final void i(r13 field, long value, boolean forceEncoding) throws IOException {
        qga protobuf;
        int encoding;
        if (!forceEncoding || value != 0) {
            protobuf = (qga) field.b(qga.class);
            if (protobuf != null) {
                encoding = protobuf.zzb().ordinal();
                if (encoding != 0) {
                    if (encoding != 1) {
                        if (encoding != 2) {
                            return;
                        }
                        l((protobuf.zza() << 3) | 1);
                        a.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                        return;
                    }
                    l(protobuf.zza() << 3);
                    long embedded = ((value >> 63) ^ (value + value));
                    m(embedded);
                    return;
                }
                l(protobuf.zza() << 3);
                m(value);
                return;
            }
            throw new yp2("Field has no @Protobuf config");
        }
    }

    /**
     * Null is skipped whatever the flag. The order of the checks decides the encoding: Double is
     * tested before Number so doubles stay fixed64, and Integer, Long, Short and Byte all reach i
     * as longs.
     */
    public final void g(r13 field, Object value, boolean forceEncoding) throws IOException {
        if (value == null) {
            return;
        }
        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            if (forceEncoding && charSequence.length() == 0) {
                return;
            }
            l((j(field) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(f);
            l(bytes.length);
            a.write(bytes);
            return;
        }
        // Elements are written one after another under the same tag, unpacked, with the flag
        // cleared so zero elements keep their place.
        if (value instanceof Collection) {
            Iterator iterator = ((Collection) value).iterator();
            while (iterator.hasNext()) {
                g(field, iterator.next(), false);
            }
            return;
        }
        if (value instanceof Map) {
            Iterator iterator = ((Map) value).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                k(i, field, entry, false);
            }
            return;
        }
        if (value instanceof Double) {
            b(field, (Double) value, forceEncoding);
            return;
        }
        if (value instanceof Float) {
            float fl = (Float) value;
            if (forceEncoding && fl == 0.0f) {
                return;
            }
            l((j(field) << 3) | 5);
            a.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(fl).array());
            return;
        }
        if (value instanceof Number) {
            i(field, ((Number) value).longValue(), forceEncoding);
            return;
        }
        if (value instanceof Boolean) {
            h(field, ((Boolean) value).booleanValue() ? 1 : 0, forceEncoding);
            return;
        }
        if (value instanceof byte[]) {
            byte[] bs = (byte[]) value;
            if (forceEncoding && bs.length == 0) {
                return;
            }
            l((j(field) << 3) | 2);
            l(bs.length);
            a.write(bs);
            return;
        }
        // Lookups use the exact runtime class, so a subclass of a registered type finds no encoder
        // here and falls through to the later checks.
        sx5 objectEncoder = (sx5) b.get(value.getClass());
        if (objectEncoder != null) {
            k(objectEncoder, field, value, forceEncoding);
            return;
        }
        vp2 valueEncoder = (ta9) c.get(value.getClass());
        if (valueEncoder != null) {
            go6 context = this.e;
            context.b = false;
            context.d = field;
            context.c = forceEncoding;
            valueEncoder.a(value, context);
            return;
        }
        // iga values and enums always pass true, so a zza of 0 or ordinal 0 is omitted even inside
        // a collection.
        if (value instanceof iga) {
            h(field, ((iga) value).zza(), true);
            return;
        }
        if (value instanceof Enum) {
            h(field, ((Enum) value).ordinal(), true);
            return;
        }
        k(d, field, value, forceEncoding);
    }

    // Measures the nested message first, then writes its length prefix and its contents.
    public final void k(sx5 objectEncoder, r13 field, Object value, boolean forceEncoding) throws IOException {
        // Counting pass: a points at eq0, whose b field is read afterwards as the number of bytes
        // the encoder produced.
        eq0 countingOutputStream = new eq0(5);
        countingOutputStream.b = 0L;
        long bytesWritten;
        try {
            OutputStream originalStream = this.a;
            this.a = countingOutputStream;
            try {
                objectEncoder.a(value, this);
            } finally {
                // The finally restores the real stream even if the encoder throws, so later writes
                // go to the destination rather than the counter.
                this.a = originalStream;
            }
            bytesWritten = countingOutputStream.b;
        } catch (Throwable error) {
            try {
                countingOutputStream.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        countingOutputStream.close();
        // With the flag set, a nested value that encodes to zero bytes is omitted entirely.
        if (forceEncoding && bytesWritten == 0L) {
            return;
        }
        l((j(field) << 3) | 2);
        m(bytesWritten);
        // The second pass writes the bytes for real; the encoder must emit the same bytes both
        // times, or the length prefix will not match.
        objectEncoder.a(value, this);
    }

    // Writes a base-128 varint.
    public final void l(int number) throws IOException {
        // Writes seven bits per byte, low group first, with the high bit set on every byte but the
        // last. Example: 300 writes 0xAC, then 0x02.
        while ((number & -128) != 0) {
            int toWrite = number & 127;
            a.write(toWrite | 128);
            number = (int) ((((long) number) & 4294967295L) >>> 7);
        }
        int nnumber = number & 0x7f;
        a.write(nnumber);
    }

    public final void m(long number) throws IOException {
        // 64-bit form of l; a negative long always takes ten bytes.
        while (((-128) & number) != 0) {
            int toWrite = ((int) number) & 127;
            a.write(toWrite | 128);
            number = number >>> 7;
        }
        int nnumber = ((int) number) & 0x7f;
        a.write(nnumber);
    }
}
