/*
 * Immutable error state holding an optional debug message and a required InternalErrorInfo cause,
 * with value equality over both fields.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo;

public final class ErrorState2 extends ErrorStateBase {
  public final String debugMessage;
  public final InternalErrorInfo cause;

  public ErrorState2(String str, InternalErrorInfo internalErrorInfo) {
    // getClass makes a null cause throw NullPointerException here, so hashCode can call
    // cause.hashCode unchecked, while debugMessage may stay null.
    internalErrorInfo.getClass();
    this.debugMessage = str;
    this.cause = internalErrorInfo;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ErrorState2)) return false;
    ErrorState2 errorState = (ErrorState2) o;
    if (!EntryMatcher.matches(debugMessage, errorState.debugMessage))
      return false;
    if (!EntryMatcher.matches(cause, errorState.cause)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the same fields as equals: debugMessage's hash (0 when null) times 31, plus the cause
    // hash.
    return cause.hashCode()
        + ((debugMessage == null ? 0 : debugMessage.hashCode()) * 31);
  }

  @Override
  public final String toString() {
    return "Error(debugMessage="
        + debugMessage
        + ", cause="
        + cause
        + ")";
  }
}
