/*
 * Wraps a ConstraintLayout root and the RecyclerView inside it, with getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding for a ConstraintLayout holding a RecyclerView. */
public final class RecyclerListBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final RecyclerView recyclerView;

  /**
   * recyclerView takes the argument named fileTags.
   */
  public RecyclerListBinding(ConstraintLayout rootView, RecyclerView fileTags, int variant) {
    this.root = rootView;
    this.recyclerView = fileTags;
  }

  @Override public View getRoot() {
    return root;
  }
}
