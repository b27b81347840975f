/*
 * Operation that inserts each element of a list into an applier at consecutive indices, starting
 * from an index taken from its arguments.
 */
package unnamed;

import java.util.List;

public final class ListValueWriter extends ApplierOperation {
    public static final ListValueWriter DEFAULT = new ListValueWriter(0, 2, 1);

    public ListValueWriter(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void a(ProtoReader ub, ChildApplier applier, SlotEditor slotEditor, RememberTracker rememberTracker, OperationContext context) {
        // Argument 0 holds the start index and argument 1 holds the list.
        int i = ((IntHolder) ub.get(0)).value;
        List list = (List) ub.get(1);
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object obj = list.get(i2);
            int i3 = i + i2;
            // Each value is inserted top-down and bottom-up at the same position; for example,
            // start 3 with two elements uses positions 3 and 4.
            applier.insertTopDown(i3, obj);
            applier.insertBottomUp(i3, obj);
        }
    }
}
