/*
 * Static helpers over a BufferSource and its chain of BufferChunk segments. moveSegment and
 * nextSegment step reading from one segment to the next, and seekSegment readies a sink's write
 * head. Both reading helpers treat the buffer object itself as a segment. A separate helper stores
 * a string list in a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BufferOps {
    public static UserManager userManager;
    public static volatile boolean initialized = false;
    public static final byte[] lock = new byte[0];


    /**
     * When the segment still has unread data but fewer than 8 slots after its limit, this copies
     * up to that shortfall into the next segment's start gap. If all of the segment's data fits
     * there, the next segment becomes the head and this one goes back to the pool; otherwise the
     * limit grows to capacity. An empty segment defers to ensureNext. Example: capacity 100, limit
     * 95, 10 unread gives copy = min(10, 8 - 5) = 3, which takes the limit-growing branch.
     */
    public static final void moveSegment(BufferSource buffer,BufferChunk segment) {
        buffer.getClass();
        // A segment identical to the buffer needs no move.
        if ((Object) segment == buffer) {
            return;
        }
        int limit = segment.writePosition;
        int start = segment.readPosition;
        if (limit > start) {
            int end = segment.capacity;
            // Enough room after the limit: only the head position needs updating
            if (end - segment.limit >= 8) {
                buffer.headPosition = start;
                return;
            }
            BufferChunk next = segment.getNext();
            if (next == null) {
                buffer.fixGapFallback(segment);
                return;
            }
            int available = segment.writePosition - segment.readPosition;
            int copy = Math.min(available, 8 - (end - segment.limit));
            int pos = next.readPosition;
            // If the next segment's gap is smaller than the copy, there is no room, so the
            // fallback handles it.
            if (next.startGap < copy) {
                buffer.fixGapFallback(segment);
                return;
            }
            next.releaseStartGap(pos - copy);
            if (available > copy) {
                segment.limit = end;
                buffer.headEnd = segment.writePosition;
                buffer.setTailRemaining(buffer.tailRemaining + copy);
                return;
            }
            buffer.setHead(next);
            buffer.setTailRemaining(buffer.tailRemaining - ((next.writePosition - next.readPosition) - copy));
            segment.cleanNext();
            segment.release(buffer.pool);
            return;
        }
        buffer.ensureNext(segment);
    }

    /**
     * Passing the buffer itself yields the buffer as a segment, or null once its head range is
     * used up and no tail bytes remain; any other segment is handed to ensureNext.
     */
    public static final BufferChunk nextSegment(BufferSource buffer,BufferChunk segment) {
        buffer.getClass();
        if ((Object) segment == buffer) {
            if (buffer.headPosition == buffer.headEnd && buffer.tailRemaining == 0) {
                return null;
            }
            return (BufferChunk) (Object) buffer;
        }
        return buffer.ensureNext(segment);
    }

    public static final BufferChunk seekSegment(BufferSink sink,int index, BufferChunk segment) {
        sink.getClass();
        // A non-null previous segment has its head write completed before a new head is prepared
        // for index.
        if (segment != null) {
            sink.afterHeadWrite();
        }
        return sink.prepareWriteHead(index);
    }
    public static final  void putStringList(Bundle bundle,String key,List value){
        Collection<String> collection = value;
        // Bundle.putStringArrayList takes an ArrayList, so an ArrayList is passed through as is
        // and any other list is copied into a new one.
        bundle.putStringArrayList(key, collection instanceof ArrayList ? (ArrayList) collection : new ArrayList(collection));

    }
}
