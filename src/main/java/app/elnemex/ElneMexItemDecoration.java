/*
 * Gives every card the same offset on all four sides: the half_fragment_padding dimension, read
 * from the parent RecyclerView's resources on each call.
 */
package app.elnemex;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class ElneMexItemDecoration extends RecyclerView.ItemDecoration {

  @Override
  public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(outRect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    Resources resources = parent.getContext().getResources();
    int fragmentPadding = resources.getDimensionPixelOffset(R.dimen.half_fragment_padding);
    // Adjacent cards each add this offset, so the gap between two cards is twice the value, while
    // the list edges get it once.
    outRect.set(fragmentPadding, fragmentPadding, fragmentPadding, fragmentPadding);
  }
}
