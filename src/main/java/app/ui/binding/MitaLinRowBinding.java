/*
 * Holds the four views of one checkup list row so an adapter can fill each row without repeated
 * lookups. getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welsarix.duomobile.widgets.BadgedImageWidget;

/**
 * Binding of a security checkup list row (row_security_checkup_list_item).
 */
public final class MitaLinRowBinding implements ViewBinding {
  public final CardView root;
  public final TextView rowBody;
  public final TextView rowDescription;
  public final BadgedImageWidget rowIcon;

  public MitaLinRowBinding(CardView root, TextView rowBody, TextView rowDescription, BadgedImageWidget rowIcon) {
    this.root = root;
    this.rowBody = rowBody;
    this.rowDescription = rowDescription;
    this.rowIcon = rowIcon;
  }

  /**
   * Returned as a plain View; the CardView type is kept only on the root field.
   */
  @Override public View getRoot() {
    return root;
  }
}
