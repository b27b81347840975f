/*
 * Binds the why-is-this-required screen: a scroll view root, a recycler view for the detail list,
 * and a title. The static inflate builds the binding through the shared inflater.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.bluetooth.WhyIsThisRequiredInflater;

/** Binding for {@code fragment_os_pwl_why_is_this_required}. */
public final class WhyIsThisRequiredBinding implements ViewBinding {
  public final ScrollView root;
  public final RecyclerView permissionsRequiredRecyclerDetailView;
  public final TextView title;

  /**
   * The constructor takes rootView but stores it in the field named root.
   */
  public WhyIsThisRequiredBinding(ScrollView rootView, RecyclerView permissionsRequiredRecyclerDetailView, TextView title) {
    this.root = rootView;
    this.permissionsRequiredRecyclerDetailView = permissionsRequiredRecyclerDetailView;
    this.title = title;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  public static WhyIsThisRequiredBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater's result is cast to this class, so any other type returned there throws
    // ClassCastException at runtime.
    return (WhyIsThisRequiredBinding) WhyIsThisRequiredInflater.INFLATOR.invoke(inflater, parent, attachToParent);
  }
}
