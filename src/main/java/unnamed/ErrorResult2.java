/*
 * AuthResult that holds an ErrorState; equality and hashing delegate to that state, and toString
 * prints it as Error(errorState=...).
 */
package unnamed;

public final class ErrorResult2 extends AuthResult {

  public final ErrorState errorState;

  public ErrorResult2(ErrorState errorState) {
    this.errorState = errorState;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ErrorResult2)) {
      return false;
    }

    ErrorResult2 that = (ErrorResult2) o;
    // errorState is not null-checked, so a null state makes equals and hashCode throw
    // NullPointerException.
    return errorState.equals(that.errorState);
  }

  @Override
  public final int hashCode() {
    return errorState.hashCode();
  }

  @Override
  public final String toString() {
    return "Error(errorState=" + errorState + ")";
  }
}
