/*
 * Builds a GTIN-14 string from a bit source. appendGtinPrefix writes "(01)" and a leading 9, then
 * appendCheckDigit reads four 10-bit numbers as three-digit groups and appends the computed check
 * digit.
 */
package unnamed;

public abstract class GtinEncoder extends ComponentState {
    public GtinEncoder(BitSource information) {
        super(information);
    }

    public final void appendGtinPrefix(int firstCharacterPosition, StringBuilder buf) {
        buf.append("(01)");
        // begin marks where the 13 digits start, so the check sum skips the "(01)" prefix.
        int begin = buf.length();
        buf.append('9');

        this.appendCheckDigit(buf, firstCharacterPosition, begin);
    }

    public final void appendCheckDigit(StringBuilder buf, int firstCharacterPosition, int begin) {
        for (int chunk = 0; chunk < 4; chunk++) {
            int curDigit = FieldDecoder.extractNumber(chunk * 10 + firstCharacterPosition, 10, (BitSource) ((FieldDecoder) this.decoder).information);
            // Each number is zero-padded to three digits. For example, 7 becomes 007 and 45
            // becomes 045, so the four groups add 12 digits after the leading 9.
            if ((curDigit / 100) == 0) {
                buf.append('0');
            }
            if ((curDigit / 10) == 0) {
                buf.append('0');
            }
            buf.append(curDigit);
        }

        // Weights 3 and 1 alternate over the 13 digits; the check digit completes the sum to a multiple of 10
        int checkDigit = 0;
        for (int i = 0; i < 13; i++) {
            int digit = buf.charAt(i + begin) - '0';
            checkDigit += (i & 0x01) == 0 ? 3 * digit : digit;
        }
        // A weighted sum of 87 gives 10 - 7 = 3. A sum of 90 gives 10, which wraps to 0.
        checkDigit = 10 - (checkDigit % 10);
        if (checkDigit == 10) {
            checkDigit = 0;
        }
        buf.append(checkDigit);
    }

    public GtinEncoder(BitSource information, int tag) {
        super(information);
    }
}
