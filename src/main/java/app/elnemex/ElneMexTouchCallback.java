package app.elnemex;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for moving account cards in "move accounts" mode
 */
public final class ElneMexTouchCallback extends ItemTouchHelper.Callback {
  public final ElneMexAdapter adapter;

  /**
   * A null adapter throws before any field is set.
   */
  public ElneMexTouchCallback(ElneMexAdapter adapter) {
    super();
    Intrinsics.checkNotNullParameter(adapter, "adapter");
    this.adapter = adapter;
  }

  /** Cards are dragged up and down only; nothing is swiped. */
  @Override
  public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
  }

  @Override
  public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    adapter.moveItem(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
    return true;
  }

  @Override
  public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
  }

  /** A drag starts from the drag handle only (ElneMexDragTouchListener). */
  @Override
  public final boolean isLongPressDragEnabled() {
    return false;
  }
}
