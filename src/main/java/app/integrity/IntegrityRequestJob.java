/*
 * Coroutine body that asks Play Integrity for a token and suspends until the returned Task
 * finishes. On first entry it writes the owner's clock time into the timing holder it shares with
 * its creator, then starts the request and awaits it. On resumption it returns the awaited value.
 * create and invoke let the coroutine machinery start a fresh copy with the same timing, owner and
 * request.
 */
package app.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.tasks.TasksKt;

import org.jetbrains.annotations.NotNull;

public final class IntegrityRequestJob extends SuspendLambda implements Function1<Object, Object> {
   public final Ref.LongRef timing;

   public final IntegritySubmitter owner;

   public final IntegrityTokenRequest tokenRequest;

   private int label;

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      // A failure delivered on resumption, such as a failed Task, is rethrown here and reaches
      // whoever awaits this coroutine.
      ResultKt.throwOnFailure(result);
      // Label 1 means the await already ran, so the incoming result is the token response and no
      // second request is sent.
      if (this.label == 1) {
         return result;
      }
      IntegritySubmitter owner = this.owner;
      long currentTimeMillis = owner.clock.currentTimeMillis();
      // Recorded before the request starts, so any elapsed time measured from it covers the whole
      // request.
      this.timing.element = currentTimeMillis;
      IntegrityTokenRequest request = this.tokenRequest;
      IntegrityManager integrityManager = owner.integrityManager;
      // Without the Play Store service the task fails at once with code -2; a nonce that is not
      // Base64 yields a failed task with code -13, not an exception.
      Task task = integrityManager.requestIntegrityToken(request);
      Intrinsics.checkNotNullExpressionValue(task, "integrityManager.request\u2026egrityToken(tokenRequest)");
      // Set before awaiting: if await suspends, the next invokeSuspend call takes the label 1
      // branch, and if the task is already complete, await returns its value directly.
      this.label = 1;
      return TasksKt.await(task, this);
   }

   @NotNull
   @Override
   public final Continuation create(@NotNull Continuation completion) {
      return new IntegrityRequestJob(this.timing, this.owner, this.tokenRequest, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      // Each call builds a new instance with the given completion and runs it from the start with
      // Unit.
      return ((IntegrityRequestJob)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public IntegrityRequestJob(Ref.LongRef timing, IntegritySubmitter owner, IntegrityTokenRequest tokenRequest, Continuation continuation) {
      // Arity 1 matches Function1, the single completion argument.
      super(1, continuation);
      this.timing = timing;
      this.owner = owner;
      this.tokenRequest = tokenRequest;
   }
}
