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
    // Touching the handle starts dragging the card at once.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      adapter.getItemTouchHelper().startDrag(viewHolder);
    }
    return false;
  }
}
