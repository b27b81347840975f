/*
 * A single stateless analytics event for a failed write-characteristic attempt. Its result is the
 * constant FAILURE. All instances are equal, so the fixed hash code agrees with equals.
 */
package unnamed;

/**
 * Write characteristic attempt failure.
 */
public final class WriteCharAttemptFailure extends AnalyticsEvent
    implements FailureEvent, ResultEvent {

  public static final WriteCharAttemptFailure INSTANCE = new WriteCharAttemptFailure();

  public static final EventResult RESULT = EventResult.FAILURE;

  @Override
  public final EventResult getResult() {
    return RESULT;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof WriteCharAttemptFailure)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return 636697628;
  }

  @Override
  public final String toString() {
    return "WriteCharAttemptFailure";
  }
}
