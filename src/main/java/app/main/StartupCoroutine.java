/*
 * Suspend lambda that MainViewModel launches in its viewModelScope at construction. It starts
 * three child coroutines in that scope, EmitStateLambda, EmitJobLambda and CollectStateLambda, and
 * returns at once without waiting for them. As children of that scope, they live as long as it
 * does and are cancelled with it.
 */
package app.main;

import kotlin.Unit;

import app.tags.CoroutineBuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MainViewModel viewModel;
  public Object scopeValue;

  public StartupCoroutine(MainViewModel viewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    StartupCoroutine coroutine = new StartupCoroutine(viewModel, completion);
    // create keeps the scope it is given, and invokeSuspend reads it back to launch the children,
    // so invoke must go through create for this field to be set.
    coroutine.scopeValue = value;
    return coroutine;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    ResultKt.throwOnFailure(value);
    CoroutineScope scope = (CoroutineScope) scopeValue;
    MainViewModel vm = viewModel;
    CoroutineBuildersKt.launch(scope, null, 0, new EmitStateLambda(vm, null), 3);
    CoroutineBuildersKt.launch(scope, null, 0, new EmitJobLambda(vm, null), 3);
    CoroutineBuildersKt.launch(scope, null, 0, new CollectStateLambda(vm, null), 3);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    StartupCoroutine coroutine = (StartupCoroutine) create((CoroutineScope) scope, (Continuation) completion);
    Unit result = Unit.INSTANCE;
    coroutine.invokeSuspend(result);
    return result;
  }
}
