/*
 * Describes a task identified only by its delay in milliseconds: sameAs, equals and hashCode all
 * depend on delayMs alone, so two handles built with 500 are interchangeable, while 500 and 501
 * are not. run returns a flow adapter wrapping a new coroutine over this handle on each call.
 */
package unnamed;

public final class DelayedTaskHandle implements TaskHandle {
  public DelayedTaskHandle(long delayMs) {
    this.delayMs = delayMs;
  }

  @Override
  public final boolean sameAs(TaskHandle other) {
    // Unlike equals, this never treats a handle as the same as itself through an identity check;
    // it compares delays directly.
    return other instanceof DelayedTaskHandle && ((DelayedTaskHandle)other).delayMs == this.delayMs;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DelayedTaskHandle)) {
      return false;
    } else {
      DelayedTaskHandle that = (DelayedTaskHandle)other;
      return this.delayMs == that.delayMs;
    }
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(this.delayMs);
  }

  @Override
  public final Flow2 run() {
    MultiStepCoroutine timerCoroutine = new MultiStepCoroutine(this, null, 22);
    return new FlowAdapter(timerCoroutine, 7);
  }

  @Override
  public final String toString() {
    return "TimerWorker(delayMs=" + this.delayMs + ")";
  }

  public final long delayMs;
}
