/*
 * Holds the state of the suspending SessionRelay.openSession between suspensions. On resumption it
 * stores the outcome, sets the sign bit of label and calls openSession again with itself.
 */
package unnamed;

public final class SessionContinuation extends Continuation2 {
  public SessionContinuation(SessionRelay session, Continuation2 completion) {
    super(completion);
    this.session = session;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.result = outcome;
    // Setting the sign bit follows the Kotlin coroutine convention for marking a call as a
    // resumption of this continuation.
    this.label |= Integer.MIN_VALUE;
    return SessionRelay.openSession(this.session, (Continuation2)this);
  }

  public SessionState source;
  public Object result;
  public int label;
  public final SessionRelay session;
}
