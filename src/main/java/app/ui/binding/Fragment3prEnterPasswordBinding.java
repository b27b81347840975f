/*
 * Keeps the enter-password screen's views in final fields, filled once by the constructor in the
 * order the factory passes them. getRoot returns the scroll view at the top.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.welsarix.duomobile.widgets.InlineErrorDrawableTextInputLayout;

/**
 * Binding of fragment_3pr_enter_password (app/restore/thirdparty/EnterPasswordBindingFactory makes
 * it): the root, the body text, the three buttons, the password input and its layout.
 */
public final class Fragment3prEnterPasswordBinding implements androidx.viewbinding.ViewBinding {
  public final ScrollView rootView;
  public final TextView accountListBody;
  public final Button buttonAccountList;
  public final Button buttonConnect;
  public final Button buttonDelete;
  /**
   * passwordInput holds the typed text and passwordInputLayout is a separate widget. Text entry
   * and the layout's inline error display are therefore reached through different fields.
   */
  public final TextInputEditText passwordInput;
  public final InlineErrorDrawableTextInputLayout passwordInputLayout;

  public Fragment3prEnterPasswordBinding(ScrollView rootView, TextView accountListBody, Button buttonAccountList,
      Button buttonConnect, Button buttonDelete, TextInputEditText passwordInput,
      InlineErrorDrawableTextInputLayout passwordInputLayout) {
    this.rootView = rootView;
    this.accountListBody = accountListBody;
    this.buttonAccountList = buttonAccountList;
    this.buttonConnect = buttonConnect;
    this.buttonDelete = buttonDelete;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
