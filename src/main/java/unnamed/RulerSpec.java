/*
 * Holds four boundaries, start, end, innerStart and innerEnd, built in one of two ways that
 * classId records. A String gives classId 1, four fresh RulerBoundary objects with no source, and
 * a toString of RectRulers(name). An array of specs gives classId 0; each boundary then combines
 * the matching boundary of every spec, and toString lists the specs inside innermostOf(). The
 * getters return the stored boundaries whatever classId is.
 */
package unnamed;

import java.io.Serializable;

public final class RulerSpec {
    /**
     * 0 means source holds a RulerSpec array and 1 means it holds a String; toString casts source
     * according to this value.
     */
    public final int classId;
    public final Serializable source;
    public final RulerBoundary start;
    public final RulerBoundary end;
    public final RulerBoundary innerStart;
    public final RulerBoundary innerEnd;

    public RulerSpec(String value) {
        this.classId = 1;
        this.source = value;
        // Start-side boundaries get kind 1 and end-side boundaries get kind 0, the same pairing
        // that the array constructor uses.
        this.start = new RulerBoundary(1, null);
        this.end = new RulerBoundary(0, null);
        this.innerStart = new RulerBoundary(1, null);
        this.innerEnd = new RulerBoundary(0, null);
    }

    public final RulerBoundary getEndBoundary() {
        // The empty switch has no effect; the field is returned for every classId.
        switch (this.classId) {
        }
        return this.end;
    }

    public final RulerBoundary getInnerEnd() {
        switch (this.classId) {
        }
        return this.innerEnd;
    }

    public final RulerBoundary getInnerStart() {
        switch (this.classId) {
        }
        return this.innerStart;
    }

    public final RulerBoundary getStartBoundary() {
        switch (this.classId) {
        }
        return this.start;
    }

    @Override
    public final String toString() {
        switch (this.classId) {
            case 0:
                // Passes the spec array to ArrayJoiner with prefix "innermostOf(" and suffix ")";
                // 57 is passed on unchanged.
                return ArrayJoiner.join((RulerSpec[]) this.source, null, "innermostOf(", ")", null, 57);
            default:
                // A name "a" gives "RectRulers(a)".
                return StringBuilders.joinWithSuffix(')', "RectRulers(", (String) this.source);
        }
    }

    public RulerSpec(RulerSpec[] specs) {
        this.classId = 0;
        this.source = specs;
        int i = 0;
        // Each loop collects one boundary from every spec, in array order. An empty array gives
        // empty boundary arrays, and a null array fails at specs.length.
        RulerBoundary[] rulerBoundaryArr = new RulerBoundary[specs.length];
        for (int i2 = 0; i2 < specs.length; i2++) {
            rulerBoundaryArr[i2] = ((RulerSpec[]) this.source)[i2].getStartBoundary();
        }
        // Start and innerStart use BoundaryList with modes 0 and 1, while end and innerEnd use
        // BoundarySequence with the same two modes.
        BoundaryList boundaryList = new BoundaryList(rulerBoundaryArr, i);
        this.start = new RulerBoundary(1, boundaryList);
        RulerBoundary[] rulerBoundaryArr2 = new RulerBoundary[specs.length];
        for (int i3 = 0; i3 < specs.length; i3++) {
            rulerBoundaryArr2[i3] = ((RulerSpec[]) this.source)[i3].getEndBoundary();
        }
        this.end = new RulerBoundary(0, new BoundarySequence(rulerBoundaryArr2, 0));
        RulerBoundary[] rulerBoundaryArr3 = new RulerBoundary[specs.length];
        for (int i4 = 0; i4 < specs.length; i4++) {
            rulerBoundaryArr3[i4] = ((RulerSpec[]) this.source)[i4].getInnerStart();
        }
        this.innerStart = new RulerBoundary(1, new BoundaryList(rulerBoundaryArr3, 1));
        RulerBoundary[] rulerBoundaryArr4 = new RulerBoundary[specs.length];
        for (int i5 = 0; i5 < specs.length; i5++) {
            rulerBoundaryArr4[i5] = ((RulerSpec[]) this.source)[i5].getInnerEnd();
        }
        this.innerEnd = new RulerBoundary(0, new BoundarySequence(rulerBoundaryArr4, 1));
    }
}
