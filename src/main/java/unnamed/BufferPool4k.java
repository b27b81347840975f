/*
 * Pools fixed 4096-byte arrays. New buffers are created at that size, and recycling accepts only
 * arrays of exactly that length, rejecting any other length with an argument error that reports
 * the offending size.
 */
package unnamed;

/** @noinspection ALL */
public final class BufferPool4k extends BufferPool {
    public BufferPool4k(int maxBuffers) {
        super(maxBuffers);
    }

    @Override
    public final Object createBuffer() {
        return new byte[4096];
    }

    @Override
    public final void recycleBuffer(Object instance) {
        byte[] buffer = (byte[]) instance;
        // A matching length returns quietly, so only wrongly sized arrays reach the error path.
        if (buffer.length == 4096) {
            return;
        }
        StringBuilder builder = new StringBuilder("Unable to recycle buffer of wrong size: ");
        ArgumentErrors.throwIllegalArgumentValue(CachedChoice.stringPlus(buffer.length, " != 4096", builder));
    }
}
