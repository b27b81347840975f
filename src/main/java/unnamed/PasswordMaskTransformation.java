/*
 * Password transformation that wraps the typed text in a MaskedText together with a required mask
 * string; a null source gives an empty string.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class PasswordMaskTransformation extends PasswordTransformationMethod {

  public final String mask;

  public PasswordMaskTransformation(String mask) {
    super();
    mask.getClass();
    this.mask = mask;
  }

  @Override
  public final CharSequence getTransformation(CharSequence source, View view) {
    return source == null ? "" : new MaskedText(source, this.mask);
  }
}
