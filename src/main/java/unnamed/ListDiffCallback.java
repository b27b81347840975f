/*
 * Adapts two lists to the diff callback interface. Sizes come from the old and new lists. The
 * item, content and payload checks look up both positions and pass non-null pairs to the
 * ItemDiffCallback reached through lists.adapterHolder; nulls are settled here without it.
 */
package unnamed;

import java.util.List;

public final class ListDiffCallback extends DiffCallback {
  public final DiffLists lists;

  public ListDiffCallback(DiffLists diffLists) {
    this.lists = diffLists;
  }

  @Override
  public final boolean areContentsTheSame(int i, int i2) {
    Object item = ((List) this.lists.oldList).get(i);
    Object item2 = ((List) this.lists.newList).get(i2);
    if (item != null && item2 != null) {
      return ((ItemDiffCallback) ((androidx.recyclerview.widget.a) this.lists.adapterHolder).b.c).areContentsTheSame(item, item2);
    }
    // Two nulls count as equal contents; a null against a non-null item does not.
    return item == null && item2 == null;
  }

  @Override
  public final boolean areItemsTheSame(int i, int i2) {
    Object item = ((List) this.lists.oldList).get(i);
    Object item2 = ((List) this.lists.newList).get(i2);
    if (item != null && item2 != null) {
      return ((ItemDiffCallback) ((androidx.recyclerview.widget.a) this.lists.adapterHolder).b.c).areItemsTheSame(item, item2);
    }
    // Two nulls are the same item. A null paired with a non-null item is not.
    if (item == null || item2 == null) {
      return item == null && item2 == null;
    }
    ExceptionThrowers2.throwAssertionError();
    return false;
  }

  @Override
  public final Object getChangePayload(int i, int i2) {
    Object item = ((List) this.lists.oldList).get(i);
    Object item2 = ((List) this.lists.newList).get(i2);
    if (item != null && item2 != null) {
      return ((ItemDiffCallback) ((androidx.recyclerview.widget.a) this.lists.adapterHolder).b.c).getChangePayload(item, item2);
    }
    // A null on either side gets no payload from the item callback and goes to the assertion
    // helper instead.
    ExceptionThrowers2.throwAssertionError();
    return null;
  }

  @Override
  public final int getNewListSize() {
    return ((List) this.lists.newList).size();
  }

  @Override
  public final int getOldListSize() {
    return ((List) this.lists.oldList).size();
  }
}
