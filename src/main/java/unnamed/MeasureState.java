/*
 * Mutable measurement record for a LayoutWidget. The constructor fixes the parent, measure mode
 * and wrap flag. Weight, the six widget references, the child list, the index and count, and the
 * flags are public mutable fields that start at 0, null or false.
 */
package unnamed;

import java.util.ArrayList;

public final class MeasureState {
    public final LayoutWidget parent;
    public final int measureMode;
    public final boolean wrapContentFlag;
    public float weight = 0.0f;
    public boolean wrapContent;
    public boolean dirty;
    public LayoutWidget start;
    public LayoutWidget end;
    public LayoutWidget baseline;
    public LayoutWidget top;
    public LayoutWidget bottom;
    public LayoutWidget center;
    public ArrayList children;
    public int childIndex;
    public int childCount;
    public boolean visible;
    public boolean measured;

    public MeasureState(LayoutWidget parent, int measureType, boolean matchSibling) {
        this.parent = parent;
        this.measureMode = measureType;
        this.wrapContentFlag = matchSibling;
    }
}
