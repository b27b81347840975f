/*
 * Byte-ordered input stream that can seek to absolute positions by marking the start of its stream
 * and resetting to it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteInputStream extends ByteOrderedDataInputStream {
  public SeekableByteInputStream(byte[] bArr) {
    super(bArr);
    this.stream.mark(Integer.MAX_VALUE);
  }

  public SeekableByteInputStream(InputStream inputStream) {
    super(inputStream);
    // Streams without mark support are rejected because backward seeks need reset.
    if (inputStream.markSupported()) {
      this.stream.mark(Integer.MAX_VALUE);
      return;
    }
    ExceptionThrowers2.throwIllegalArgumentMessage("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
    throw null;
  }

  public final void seek(long target) throws IOException {
    int current = this.position;
    // Seeking backwards rewinds to the marked start of the stream.
    if (current > target) {
      this.position = 0;
      this.stream.reset();
    } else {
      target -= (long) current;
    }
    // Example: at position 10, seek(4) resets and skips 4, while seek(15) skips 5.
    skipFully((int) target);
  }
}
