/*
 * Failure variant of BackupBase that carries a SignInError. Two instances are equal when their
 * errorState values are equal, and hashCode and toString are derived from that single field.
 */
package pelrozo;

public final class ErrorResult extends BackupBase {
  public final SignInError errorState;

  public ErrorResult(SignInError errorState) {
    this.errorState = errorState;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ErrorResult)) {
      return false;
    }
    ErrorResult that = (ErrorResult) other;
    if (!java.util.Objects.equals(this.errorState, that.errorState)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return errorState.hashCode();
  }

  @Override
  public String toString() {
    return "Error(errorState=" + errorState + ")";
  }
}
