package app.elnemex;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.keyboard.t0_2;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import p4.f0_2;
import p4.i0_2;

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
    // 0 is MotionEvent.ACTION_DOWN, so the drag starts on the first touch of the handle.
    if (event.getAction() == 0) {
      i0_2 touchHelper = adapter.itemTouchHelper;
      View recyclerView = touchHelper.r;
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      WeakHashMap viewPropertyAnimatorMap = t0_2.a;
      // 196611: drag flags up and down, no swipe flags
      if ((f0_2.b(196611, recyclerView.getLayoutDirection()) & 0xff0000) == 0) {
        // A zero in the drag byte (0xff0000) of the flags means no drag direction is allowed. The
        // drag is then refused with only a log line.
        Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
      } else if (viewHolder.itemView.getParent() != touchHelper.r) {
        // The holder must belong to the RecyclerView this helper controls. Otherwise only a log
        // line results.
        Log.e("ItemTouchHelper",
            "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
      } else {
        // The previous velocity tracker is recycled before a new one is obtained.
        VelocityTracker velocityTracker = touchHelper.t;
        if (velocityTracker != null) {
          velocityTracker.recycle();
        }

        touchHelper.t = VelocityTracker.obtain();
        touchHelper.i = 0.0f;
        touchHelper.h = 0.0f;
        touchHelper.r(viewHolder, 2);
      }
    }

    // Returning false leaves the touch unconsumed, so other handlers still receive it.
    return false;
  }
}
