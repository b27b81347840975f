/*
 * Reads ahead from an upstream's buffer without consuming it, copying from its own position. At
 * construction it records the buffer's head segment and that segment's b value, then checks them
 * on every read. A mismatch shows the upstream was read in the meantime.
 */
package unnamed;

public final class PeekingSource implements y68 {
    public boolean closed;
    public long position;
    public final yn0 upstream;
    public final gn0 buffer;
    public zn7 segment;
    public int segmentPos;

    public PeekingSource(yn0 upstream) {
        this.upstream = upstream;
        this.buffer = upstream.f();
        zn7 segment = this.buffer.a;
        this.segment = segment;
        // -1 marks that the buffer had no head segment when the peek began.
        this.segmentPos = segment != null ? segment.b : -1;
    }

    @Override
    public final long H(gn0 sink, long byteCount) {
        sink.getClass();
        if (byteCount >= 0L) {
            if (!this.closed) {
                zn7 expectedSegment = this.segment;
                gn0 buffer = this.buffer;
                if (expectedSegment != null) {
                    zn7 head = buffer.a;
                    // A different head segment, or the same one with a changed b, makes this peek
                    // invalid, and the read is rejected.
                    if (expectedSegment != head) {
                        DebugLog.illegalState("Peek source is invalid because upstream source was used");
                        return 0L;
                    }
                    int segmentPos = this.segmentPos;
                    head.getClass();
                    if (segmentPos != head.b) {
                        DebugLog.illegalState("Peek source is invalid because upstream source was used");
                        return 0L;
                    }
                }
                // A zero-byte request returns 0 only after the validity check has passed.
                if (byteCount == 0L) {
                    return 0L;
                }
                // Returns -1 when the upstream's U check fails for position + 1.
                if (!this.upstream.U(this.position + 1L)) {
                    return -1L;
                }
                // If the buffer was empty at construction, the snapshot is taken now from the
                // first head segment.
                if (this.segment == null) {
                    zn7 head = buffer.a;
                    if (head != null) {
                        this.segment = head;
                        this.segmentPos = head.b;
                    }
                }
                // Copies at most the bytes between position and buffer.b; for example, with
                // buffer.b at 50, position 10 and a request for 100, 40 bytes are copied and
                // position becomes 50.
                long likelyToBeRead = Math.min(byteCount, buffer.b - this.position);
                this.buffer.e(sink, this.position, likelyToBeRead);
                this.position += likelyToBeRead;
                return likelyToBeRead;
            }
            DebugLog.illegalState("closed");
            return 0L;
        }
        DebugLog.throwIllegalArgumentValue(ParcelLists.concatWithLong(byteCount, "byteCount < 0: "));
        return 0L;
    }

    @Override
    public final void close() {
        // Closing only sets the flag on this peek; the upstream is left untouched.
        this.closed = true;
    }

    @Override
    public final lt8 g() {
        return this.upstream.g();
    }
}
