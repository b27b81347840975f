/*
 * Holds two RecyclerViews, the first of which also serves as the layout root. getRoot and
 * getPrimaryList both return that first list.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding for a layout whose root is a RecyclerView, holding a second RecyclerView. */
public final class RecyclerPairBinding implements ViewBinding {
  public final int variant;
  public final RecyclerView primaryList;
  public final RecyclerView secondaryList;

  public RecyclerPairBinding(RecyclerView primaryList, RecyclerView secondaryList, int variant) {
    this.variant = variant;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
  }

  public RecyclerView getPrimaryList() {
    return primaryList;
  }

  @Override public View getRoot() {
    // With only a default branch, every variant value returns primaryList.
    return switch (this.variant) {
      default -> this.primaryList;
    };
  }
}
