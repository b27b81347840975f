/*
 * Hex codec over a 16-character alphabet. Encoding looks up each byte's two characters in a
 * 512-entry table built in the constructor. Decoding turns each character pair into one byte
 * through the alphabet's decode.
 */
package unnamed;

import java.io.IOException;

public final class HexEncoding extends AlphabetEncoding
{
	// The first 256 entries hold the high-nibble character of each byte, the next 256 the low-nibble one.
	public final char[] encodingTable;
	
	public final int decodeTo(final byte[] target, final CharSequence chars) throws DecodingException
	{
		// Odd lengths are rejected before any byte is written; for example, "abc" fails with
		// "Invalid input length 3".
		if (chars.length() % 2 == 1)
		{
			final StringBuilder sb = new StringBuilder("Invalid input length ");
			sb.append(chars.length());
			throw new DecodingException(sb.toString());
		}
		int i = 0;
		int written = 0;
		// Each pair fills one byte, so target needs room for half the input length; the return
		// value is that byte count, and it is 0 for empty input.
		while (i < chars.length())
		{
			final char high = chars.charAt(i);
			final EncodingAlphabet alphabet = this.alphabet;
			target[written] = (byte) (alphabet.decode(high) << 4 | alphabet.decode(chars.charAt(i + 1)));
			i += 2;
			++written;
		}
		return written;
	}
	
	public final void encodeTo(final StringBuilder sb, final byte[] bytes, final int length) throws IOException
	{
		final int size = bytes.length;
		int i = 0;
		// Rejects a length that is negative or beyond the array.
		Preconditions.checkPositionIndexes(0, length, size);
		while (i < length)
		{
			// The mask maps signed bytes to 0–255. For example, byte -1 becomes 255, so table[255]
			// and table[511] give the alphabet's last character twice.
			final int value = bytes[i] & 0xFF;
			final char[] table = this.encodingTable;
			sb.append(table[value]);
			sb.append(table[value | 0x100]);
			++i;
		}
	}
	
	public HexEncoding(final EncodingAlphabet alphabet)
	{
		super(alphabet, null);
		final char[] table = new char[512];
		this.encodingTable = table;
		final char[] chars = alphabet.chars;
		final int length = chars.length;
		// Anything other than exactly 16 characters is rejected.
		Preconditions.checkArgument(length == 16);
		for (int i = 0; i < 256; ++i)
		{
			// For example, i = 171 (0xAB) stores chars[10] at table[171] and chars[11] at
			// table[427].
			table[i] = chars[i >>> 4];
			table[i | 0x100] = chars[i & 0xF];
		}
	}
}
