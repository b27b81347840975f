/*
 * Node in a backward-linked chain of encoding segments. It records the segment's mode, start
 * position, length and charset encoder index, and caches the total bit size of the chain up to and
 * including itself. The constructor starts from the previous node's cached total, adds header bits
 * when the mode or charset changes, and then adds data bits by mode.
 */
package unnamed;

public final class SizedEncoding {
    public final EncodingMode mode;
    public final int fromPosition;
    public final int charsetEncoderIndex;
    public final int characterLength;
    public final SizedEncoding previous;
    public final int cachedTotalSize;

    public SizedEncoding(MinimalEncoderState state, EncodingMode mode, int fromPosition, int encoderIndex, int characterLength, SizedEncoding previous, SymbolVersion version) {
        this.mode = mode;
        this.fromPosition = fromPosition;
        EncodingMode byteMode = EncodingMode.BYTE;
        // Only byte-mode segments pick their own encoder. Other segments inherit the previous
        // segment's encoder, and a first non-byte segment takes encoderIndex.
        this.charsetEncoderIndex = mode != byteMode && previous != null ? previous.charsetEncoderIndex : encoderIndex;
        this.characterLength = characterLength;
        this.previous = previous;
        boolean needsEci = false;
        int size;
        if (previous != null) {
            size = previous.cachedTotalSize;
        } else {
            size = 0;
        }
        // A charset switch is flagged when a first byte segment uses a non-zero encoder, or when
        // the encoder differs from the previous segment's.
        if (mode == byteMode && previous == null && this.charsetEncoderIndex != 0
                || previous != null && this.charsetEncoderIndex != previous.charsetEncoderIndex) {
            needsEci = true;
        }
        // Mode indicator and character count header when the mode or charset changes.
        if (previous == null || mode != previous.mode || needsEci) {
            // The header is 4 mode bits plus the version-dependent character-count field.
            size += mode.characterCountBits(version) + 4;
        }
        int ordinal = mode.ordinal();
        if (ordinal == 1) {
            // For ordinal 1, one character costs 4 bits, two cost 7 and three or more cost 10. For
            // ordinal 2, one character costs 6 and more cost 11.
            size += characterLength != 1 ? characterLength == 2 ? 7 : 10 : 4;
        } else if (ordinal == 2) {
            size += characterLength != 1 ? 11 : 6;
        } else if (ordinal == 4) {
            CharsetEncoderSet encoderSet = (CharsetEncoderSet) state.encoderSet;
            // For ordinal 4, each encoded byte costs 8 bits, so 3 bytes in the chosen charset add
            // 24. A flagged charset switch adds 12 more.
            size += ((String) state.text).substring(fromPosition, characterLength + fromPosition)
                    .getBytes(encoderSet.encoders[encoderIndex].charset()).length * 8;
            if (needsEci) {
                size += 12;
            }
        } else if (ordinal == 6) {
            size += 13;
        }
        this.cachedTotalSize = size;
    }
}
