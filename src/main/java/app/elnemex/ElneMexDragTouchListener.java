/*
 * Touch listener for a card's drag handle. When a touch goes down (action 0, ACTION_DOWN), it asks
 * the adapter's ItemTouchHelper to start dragging this view holder. Drags are started this way
 * because ElneMexTouchCallback turns long-press dragging off.
 */
package app.elnemex;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;


/** Starts dragging the card when its drag handle is touched */
public final class ElneMexDragTouchListener implements View.OnTouchListener {
  public final ElneMexAdapter adapter;
  public final ElneMexViewHolder viewHolder;
  public ElneMexDragTouchListener(ElneMexAdapter adapter, ElneMexViewHolder viewHolder) {
    this.adapter = adapter;
    this.viewHolder = viewHolder;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    ElneMexAdapter adapter = this.adapter;
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    RecyclerView.ViewHolder viewHolder = this.viewHolder;
    Intrinsics.checkNotNullParameter(viewHolder, "$this_apply");
    if (event.getAction() == 0) {
      adapter.getItemTouchHelper().startDrag(viewHolder);
    }

    // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
    return false;
  }
}
