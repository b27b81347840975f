/*
 * Converts UUID values to and from text. Encoding writes the value's toString. Decoding accepts
 * either a 32-character hex form or a 36-character dashed form and rebuilds the two 64-bit halves
 * from it.
 */
package unnamed;

public final class UuidSerializer implements vo4 {

    public static final UuidSerializer INSTANCE = new UuidSerializer();
    public static final hm6 DESCRIPTOR = new hm6("kotlin.uuid.Uuid", fm6.n);

    @Override
    public final gw7 a() {
        return DESCRIPTOR;
    }

    @Override
    public final void b(kv0 encoder, Object value) {
        x99 value2 = (x99) value;
        encoder.s(value2.toString());
    }

    @Override
    public final Object c(p6c decoder) {
        long mostSignificantBits;
        long leastSignificantBits;
        String uuidString = decoder.i();
        int length = uuidString.length();
        if (length != 32) {
            if (length != 36) {
                StringBuilder sb = new StringBuilder("Expected either a 36-char string in the standard hex-and-dash UUID format or a 32-char hexadecimal string, but was \"");
                String shown;
                // Input longer than 64 characters is cut to its first 64 plus "..." in the
                // message, while the reported length stays the full one.
                if (uuidString.length() <= 64) {
                    shown = uuidString;
                } else {
                    String strSubstring = uuidString.substring(0, 64);
                    shown = strSubstring.concat("...");
                }
                sb.append(shown);
                sb.append("\" of length ");
                sb.append(uuidString.length());
                throw new IllegalArgumentException(sb.toString());
            }
            // The dashed form is read as five hex groups at 0-8, 9-13, 14-18, 19-23 and 24-36,
            // with ohb.a called at each dash index 8, 13, 18 and 23.
            long timeLow = ss3.d(0, 8, uuidString);
            ohb.a(8, uuidString);
            long timeMid = ss3.d(9, 13, uuidString);
            ohb.a(13, uuidString);
            long timeHigh = ss3.d(14, 18, uuidString);
            ohb.a(18, uuidString);
            long clockSeq = ss3.d(19, 23, uuidString);
            ohb.a(23, uuidString);
            long node = ss3.d(24, 36, uuidString);
            // The first three groups are 32, 16 and 16 bits wide, so shifts of 32 and 16 pack them
            // into the high half; the 48-bit node fills the low half below the 16-bit clock
            // sequence.
            long j = (timeLow << 32) | (timeMid << 16) | timeHigh;
            leastSignificantBits = node | (clockSeq << 48);
            mostSignificantBits = j;
        } else {
            // The plain form splits into two 16-character halves.
            mostSignificantBits = ss3.d(0, 16, uuidString);
            leastSignificantBits = ss3.d(16, 32, uuidString);
        }
        // When both halves are zero, the shared x99.c is returned instead of a new object.
        if (mostSignificantBits != 0 || leastSignificantBits != 0) {
            return new x99(mostSignificantBits, leastSignificantBits);
        }
        return x99.c;
    }
}
