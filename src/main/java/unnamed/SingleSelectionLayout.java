/*
 * Selection layout for a single selectable whose one handleInfo answers every info accessor.
 * getSize is fixed at 1, and e ignores its callback. h derives the crossed state from the offsets,
 * and k reports whether another layout differs. l fixes the reversed flag of incoming constraints
 * and maps them under the key from handleInfo.a.
 */
package unnamed;

public final class SingleSelectionLayout implements kp7 {
    public final boolean isStartHandle;
    public final int startOffset;
    public final int endOffset;
    public final to7 bounds;
    public final oo7 handleInfo;

    public SingleSelectionLayout(boolean isStartHandle, int startOffset, int endOffset, to7 bounds, oo7 handleInfo) {
        this.isStartHandle = isStartHandle;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.bounds = bounds;
        this.handleInfo = handleInfo;
    }

    @Override
    public final boolean a() {
        return this.isStartHandle;
    }

    @Override
    public final oo7 b() {
        return this.handleInfo;
    }

    @Override
    public final to7 c() {
        return this.bounds;
    }

    @Override
    public final oo7 d() {
        return this.handleInfo;
    }

    @Override
    public final void e(jf3 callback) {
    }

    @Override
    public final int f() {
        return this.endOffset;
    }

    @Override
    public final oo7 g() {
        return this.handleInfo;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final eu1 h() {
        int start = this.startOffset;
        int end = this.endOffset;
        // Start 3 and end 7 give NOT_CROSSED, and 7 and 3 give CROSSED; only equal offsets defer
        // to handleInfo.b().
        if (start < end) {
            return eu1.NOT_CROSSED;
        }
        if (start > end) {
            return eu1.CROSSED;
        }
        return this.handleInfo.b();
    }

    @Override
    public final oo7 i() {
        return this.handleInfo;
    }

    @Override
    public final int j() {
        return this.startOffset;
    }

    @Override
    public final boolean k(kp7 that) {
        // Returns false only when bounds is set, the other layout is a SingleSelectionLayout, and
        // offsets, handle flag and handleInfo a, c and d all match. With null bounds or any other
        // kp7 it returns true.
        if (this.bounds != null && that != null && (that instanceof SingleSelectionLayout)) {
            SingleSelectionLayout other = (SingleSelectionLayout) that;
            if (this.startOffset == other.startOffset
                    && this.endOffset == other.endOffset
                    && this.isStartHandle == other.isStartHandle
                    && this.handleInfo.a == other.handleInfo.a
                    && this.handleInfo.c == other.handleInfo.c
                    && this.handleInfo.d == other.handleInfo.d) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final ll5 l(to7 constraints) {
        boolean reversed = constraints.c;
        so7 end = constraints.b;
        so7 start = constraints.a;
        // With reversed false, start.b 5 and end.b 2 count as crossed; with reversed true, 2 and 5
        // do, as do equal values.
        boolean crossed = reversed ? start.b <= end.b : start.b > end.b;
        // A crossed selection gets a copy with reversed flipped; otherwise constraints is used as
        // is.
        to7 adjusted = crossed ? to7.a(constraints, null, null, !reversed, 3) : constraints;
        long key = this.handleInfo.a;
        ll5 defaultMap = d45.a;
        ll5 result = new ll5();
        result.h(key, adjusted);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SingleSelectionLayout(isStartHandle=");
        sb.append(this.isStartHandle);
        sb.append(", crossed=");
        sb.append(h());
        sb.append(", info=\n\t");
        sb.append(this.handleInfo);
        sb.append(')');
        return sb.toString();
    }
}
