/*
 * Runs every validator in list order against the same pair of texts, returns one flag per
 * validator, and records in allPassed whether all of them accepted.
 */
package app.restore;

import java.util.ArrayList;
import java.util.List;

import pelrozo.NormalizedText;

public final class ValidatorChain {
  public List validators;
  public boolean allPassed;

  public ValidatorChain(ArrayList validators) {
    this.validators = validators;
  }

  public final boolean[] validate(NormalizedText candidate, NormalizedText confirmation)
  {
    List list = this.validators;
    boolean[] result = new boolean[list.size()];
    boolean all = true;
    int i = 0;
    for (Validator validator : (List<Validator>) list) {
      boolean accept = validator.accept(candidate, confirmation);
      // There is no short-circuit, so every validator runs even after one fails and the result has
      // an entry for each; an empty list leaves allPassed true.
      all &= accept;
      result[i] = accept;
      i++;
    }
    this.allPassed = all;
    return result;
  }

  public ValidatorChain() {}
}
