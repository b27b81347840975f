/*
 * Wraps a Source so that reads stop at a fixed byte count, and a stream that ends early or runs
 * past the limit raises an IOException. The bytesRead field totals bytes taken from the delegate
 * across calls, and strict mode caps each request at what remains.
 */
package unnamed;

import java.io.IOException;

public final class FixedLengthSource extends ForwardingSource {
  public final long byteLimit;
  public final boolean strict;

  public long bytesRead;

  public FixedLengthSource(Source delegate, long byteLimit, boolean strict) {
    super(delegate);
    
    this.byteLimit = byteLimit;
    this.strict = strict;
  }

  @Override public final long read(Buffer sink, long bytesRead) {
    // The bytesRead parameter is the requested count and shadows the field; this.bytesRead is the
    // running total.
    long byteCount = bytesRead;

    if (this.bytesRead > byteLimit) {
      byteCount = 0;
    }
    else if (strict) {
      long availableByteCount = byteLimit - this.bytesRead;
      // Example: with limit 100 and 90 read, a request for 50 becomes 10, and at exactly 100
      // strict mode reports end of stream.
      if (availableByteCount == 0) return -1; // Exhausted stream.
      byteCount = Math.min(bytesRead, availableByteCount);
    }

    long read = delegate.read(sink, byteCount);
    // A result of -1 means end of stream and is not counted.
    if (read != -1) this.bytesRead += read;

    // did we just read the last valid byte?
    // or we read more bytes then we expected
    if ((this.bytesRead < byteLimit && read == -1) || this.bytesRead > byteLimit) {
      if (read > 0 && this.bytesRead > byteLimit) {
        // Example: with limit 100 and a total of 104, needToUnread is 4, and the sink keeps its
        // size minus 4.
        var needToUnread = this.bytesRead - byteLimit; // bytes read past the limit
        var actualRead = sink.size - needToUnread; 
        
        Buffer buf = new Buffer();
        buf.writeAll(sink);
        
        sink.write(buf, actualRead);
        buf.clear();
      }
      
      // sneakyThrow lets a checked IOException leave read without a throws clause.
      throw sneakyThrow(new IOException("expected " + byteLimit + " bytes but got " + this.bytesRead));
    }
      
    return read;
  }

  // Throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
