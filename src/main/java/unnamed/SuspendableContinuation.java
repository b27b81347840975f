/*
 * Continuation2 base that records a function arity. toString uses LambdaRenderer when there is no
 * completion, and the parent's text otherwise.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendableContinuation extends Continuation2 implements ArityFunction {
  private final int arity;

  public SuspendableContinuation(int arity, Continuation completion) {
    super(completion);

    this.arity = arity;
  }

  @Override
  public int getArity() {
    return arity;
  }

  @Override
  public String toString() {
    return getCompletion() == null
        ? LambdaRenderer.instance.render(this)
        : super.toString();
  }
}
