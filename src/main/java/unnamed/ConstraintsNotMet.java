/*
 * Immutable state update that carries an int reason code. Equality and hashing use only that code,
 * so two instances with the same reason are interchangeable. toString builds its text from the
 * prefix, the reason and a closing parenthesis through ExceptionUtilsKt.appendAndClose.
 */
package unnamed;

public final class ConstraintsNotMet extends StateUpdate {

  public final int reason;

  public ConstraintsNotMet(int reason) {
    this.reason = reason;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ConstraintsNotMet)) {
      return false;
    }

    ConstraintsNotMet that = (ConstraintsNotMet) o;
    return reason == that.reason;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(reason);
  }

  @Override
  public final String toString() {
    return ExceptionUtilsKt.appendAndClose(new StringBuilder("ConstraintsNotMet(reason="), reason, ')');
  }
}
