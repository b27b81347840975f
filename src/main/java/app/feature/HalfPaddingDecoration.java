package app.feature;

import app.lang.Checks;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.R;

import org.jetbrains.annotations.NotNull;

import app.recycler.ItemDecoration;
import app.recycler.ItemState;

/**
 * Adds spacing only below each item, including the last one.
 */
public final class HalfPaddingDecoration extends ItemDecoration {
  @Override
  public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull ItemState
          state) {
    Checks.checkParameterIsNotNull(outRect, "outRect");
    Checks.checkParameterIsNotNull(view, "view");
    Checks.checkParameterIsNotNull(parent, "parent");
    Checks.checkParameterIsNotNull(state, "state");
    int paddingRes = R.dimen.half_fragment_padding;
    // The dimension is read on every call, so it follows the current configuration.
    Resources resources = parent.getContext().getResources();
    // The other sides of outRect are left untouched.
    outRect.bottom = resources.getDimensionPixelOffset(paddingRes);
  }
}
