/*
 * Applies one of three checks, chosen by kind, to a candidate text, and uses the confirmation text
 * only for kind 1.
 */
package app.restore;

import pelrozo.NormalizedText;

public final class FieldValidator implements Validator {
  public final int kind;

  public FieldValidator(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean accept(NormalizedText candidate, NormalizedText confirmation) {
    int i = candidate.length;
    switch (this.kind) {
      case 0:
        return i >= 10 && i <= 128;
      case 1:
        return !confirmation.text.isEmpty() && candidate.equals(confirmation);
      default:
        // Any kind other than 0 or 1 lands here: text of 16 or fewer characters fails if it
        // contains acme in any case, and longer text always passes.
        return i <= 16 ? !candidate.text.toLowerCase().contains("acme") : true;
    }
  }
}
