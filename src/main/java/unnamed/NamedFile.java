/*
 * Holds a file name and its bytes as a value, with equality, hashing and text all based on both.
 */
package unnamed;

import java.util.Arrays;

public final class NamedFile extends FileBase {
	public final String filename;
	public final byte[] contents;

	public NamedFile(final String filename, final byte[] contents) {
		this.filename = filename;
		this.contents = contents;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj == this)
			return true;
		if (obj instanceof FileBase) {
			final FileBase that = (FileBase) obj;
			final NamedFile other = (NamedFile) that;
			// Bytes are compared element by element, so separate arrays with equal contents count
			// as equal.
			return this.filename.equals(other.filename) &&
					Arrays.equals(this.contents, (that instanceof NamedFile ? ((NamedFile) that).contents : other.contents));
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		int h = 1;
		// Mixes both hashes with the multiplier 1000003 and XOR, so a matching name and matching
		// bytes always hash alike.
		h *= 1000003;
		h ^= this.filename.hashCode();
		h *= 1000003;
		h ^= Arrays.hashCode(this.contents);
		return h;
	}

	@Override
	public final String toString() {
		// The bytes print as a bracketed list of signed decimals.
		return "File{"
				+ "filename=" + this.filename + ", "
				+ "contents=" + Arrays.toString(contents)
				+ "}";
	}
}
