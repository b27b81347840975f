/*
 * Suspend-lambda object whose caseIndex selects one of five behaviors. invoke casts the three
 * arguments for that case, runs a fresh instance with the same index and continuation, and returns
 * a fixed result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendDispatcher extends SuspendableContinuation implements TriFunction {
  public final int caseIndex;

  public SuspendDispatcher(int arity, Continuation continuation, int caseIndex) {
    super(arity, continuation);
    this.caseIndex = caseIndex;
  }

  @Override
  public final Object invoke(
      final Object p1, final Object p2, final Object p3) {
    // Only the continuation is passed on. The other arguments are cast, which throws
    // ClassCastException on a wrong type, and are then unused.
    switch (caseIndex) {
      case 0 -> {
        final Provider2 providerState = (Provider2) p1;
        final long unboundedOffset = ((fz5) p2).a;
        final Continuation continuation = (Continuation) p3;
        new SuspendDispatcher(3, continuation, 0).invokeSuspend(c69.a);
        return c69.a;
      }
      case 1 -> {
        final Provider2 providerState = (Provider2) p1;
        final float value = ((Number) p2).floatValue();
        final Continuation continuation = (Continuation) p3;
        new SuspendDispatcher(3, continuation, 1).invokeSuspend(c69.a);
        return c69.a;
      }
      case 2 -> {
        final CollectorValue collectorState = (CollectorValue) p1;
        final Throwable it = (Throwable) p2;
        final Continuation continuation = (Continuation) p3;
        new SuspendDispatcher(3, continuation, 2).invokeSuspend(c69.a);
        return c69.a;
      }
      case 3 -> {
        ((Number) p1).intValue();
        final Throwable cause = (Throwable) p2;
        final Continuation continuation = (Continuation) p3;
        new SuspendDispatcher(3, continuation, 3).invokeSuspend(c69.a);
        // Case 3 answers Boolean.FALSE, where every other case answers c69.a, matching
        // invokeSuspend.
        return Boolean.FALSE;
      }
    }
    // Any caseIndex outside 0 to 3 reaches this block, which expects a DragScope.
    final DragScope providerState2 = (DragScope) p1;
    final long unboundedOffset2 = ((fz5) p2).a;
    final Continuation continuation2 = (Continuation) p3;
    new SuspendDispatcher(3, continuation2, 4).invokeSuspend(c69.a);
    return c69.a;
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    return switch (caseIndex) {
      case 0, 1, 2 -> {
        // Each branch calls sia.b on the incoming value before yielding its constant.
        sia.b(o);
        yield c69.a;
      }
      case 3 -> {
        sia.b(o);
        yield Boolean.FALSE;
      }
      default -> {
        sia.b(o);
        yield c69.a;
      }
    };
  }
}
