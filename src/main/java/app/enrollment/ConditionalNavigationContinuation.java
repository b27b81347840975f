/*
 * Runs as a coroutine body on a CoroutineScope. When started, it checks the captured
 * EnrollmentStartViewModel's accountLinked flag and, only if that flag is set, asks the view model
 * to emit its sign-in intent. It never suspends, so invoke builds a fresh copy through create and
 * runs invokeSuspend to completion at once.
 */
package app.enrollment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import restore.BaseSignInViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Emits the sign-in intent when the view model's account is linked.
 */
public final class ConditionalNavigationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final EnrollmentStartViewModel viewModel;

  public ConditionalNavigationContinuation(EnrollmentStartViewModel enrollmentStartViewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = enrollmentStartViewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    return new ConditionalNavigationContinuation(this.viewModel, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    ConditionalNavigationContinuation continuation = (ConditionalNavigationContinuation) create((CoroutineScope) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows the failure if the coroutine was resumed with a failed result, before any view
    // model state is read.
    ResultKt.throwOnFailure(obj);
    if (this.viewModel.accountLinked) {
      this.viewModel.emitSignInIntent();
    }
    return Unit.INSTANCE;
  }
}
