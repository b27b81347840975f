/*
 * Item decoration that gives each RecyclerView item a bottom gap sized by the
 * half_fragment_padding dimension; only the bottom offset is set.
 */
package app.feature;

import kotlin.jvm.internal.Intrinsics;


import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.R;

import org.jetbrains.annotations.NotNull;


public final class HalfPaddingDecoration extends RecyclerView.ItemDecoration {
  @Override
  public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State
          state) {
    Intrinsics.checkNotNullParameter(outRect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    int paddingRes = R.dimen.half_fragment_padding;
    Resources resources = parent.getContext().getResources();
    // getDimensionPixelOffset converts the dimension to pixels and truncates to an int. It is read
    // on each call, so a configuration change picks up the new value.
    outRect.bottom = resources.getDimensionPixelOffset(paddingRes);
  }
}
