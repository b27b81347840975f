/*
 * Wraps a single root view, whose concrete type variant names, plus one extra object. getRoot
 * casts contentView by variant: 0 to ScrollView, 1 to LinearLayout, 2 to WebView, 3 to
 * AccountCardView, 4 to TextView, and any other value to GridLayout.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welsarix.duomobile.ui.account_list.AccountCardView;

/** Binding for several layouts with a single root view; {@code variant} gives the root's type. */
public final class SwitchableViewBinding implements ViewBinding {
  public final int variant;
  public final View contentView;
  public final Object tagObject;

  /**
   * Nothing ties variant to rootView here, so a mismatched pair fails only when getRoot's cast
   * throws a ClassCastException. webviewContent is stored untouched as tagObject.
   */
  public SwitchableViewBinding(View rootView, Object webviewContent, int variant) {
    this.variant = variant;
    this.contentView = rootView;
    this.tagObject = webviewContent;
  }

  @Override public View getRoot() {
    View root = this.contentView;
    return switch (this.variant) {
      case 0 -> (ScrollView) root;
      case 1 -> (LinearLayout) root;
      case 2 -> (WebView) root;
      case 3 -> (AccountCardView) root;
      case 4 -> (TextView) root;
      default -> (GridLayout) root;
    };
  }
}
