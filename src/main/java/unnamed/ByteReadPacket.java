/*
 * Read packet whose overrides supply no data. They release nothing, return no next chunk and copy
 * zero bytes, while head, remaining count and pool go to n44.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteReadPacket extends n44 {

    public static final ByteReadPacket h;

    static {
        // Shared instance built from s81.k, a remaining count of 0 and the pool s81.j.
        h = new ByteReadPacket(s81.k, 0L, s81.j);
    }

    public ByteReadPacket(s81 head, long remaining, zx5 pool) {
        super(head, remaining, pool);

        // Both head and pool are required, and null throws NullPointerException.
        if (head == null) throw null;
        if (pool == null) throw null;

        if (!g) {
            g = true;
        }
    }

    @Override
    public final void a() {
    }

    @Override
    public final s81 h() {
        return null;
    }

    @Override
    public final int i(ByteBuffer dst, int offset, int length) {
        if (dst == null) throw null;
        return 0;
    }

    @Override
    public final String toString() {
        return "ByteReadPacket[" + hashCode() + "]";
    }
}
