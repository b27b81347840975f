package app.integrity;

import android.util.Base64;

import app.coroutines.SuspendFunctionBase;

import app.functions.UnaryFunction;

import app.lang.Checks;

import app.pending.PendingTask;
import app.pending.TaskCompletion;
import app.pending.TaskUtils;

import app.playintegrity.IntegrityError;
import app.playintegrity.IntegrityManager;
import app.playintegrity.IntegrityRequestTask;
import app.playintegrity.TokenRequest;

import app.playintegrity.binder.HandlerHolder;
import app.playintegrity.binder.HandlerTask;

import app.refs.AddAccountUiState;

import app.results.ResultChecks;

import app.unit.UnitValue;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class IntegrityRequestJob extends SuspendFunctionBase implements UnaryFunction {
   public final AddAccountUiState timing;

   public final IntegritySubmitter owner;

   public final TokenRequest tokenRequest;

   /**
    * Rethrows any failure carried in from the previous resume before doing work.
    */
   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      ResultChecks.throwOnFailure(result);
      IntegritySubmitter owner = this.owner;
      long currentTimeMillis = owner.clock.currentTimeMillis();
      // The start time is recorded before the request, so the measured time includes nonce
      // decoding and posting.
      this.timing.startMillis = currentTimeMillis;
      TokenRequest request = this.tokenRequest;
      IntegrityManager integrityManager = owner.integrityManager.manager;
      HandlerHolder handlerHolder = integrityManager.handlerHolder;
      PendingTask task;
      // Without a handler the request fails at once with code -2.
      if (handlerHolder == null) {
         task = TaskUtils.forException(new IntegrityError(null, -2));
      } else {
         byte[] nonceBytes;
         try {
            // The nonce must be Base64; a malformed one yields a failed task with code -13, not an
            // exception.
            nonceBytes = Base64.decode(request.nonce, 10);
         } catch (IllegalArgumentException e) {
            task = TaskUtils.forException(new IntegrityError(e, -13));
            Checks.checkNotNullExpressionValue(task, "integrityManager.request\u2026egrityToken(tokenRequest)");
            return TaskUtils.await(task);
         }
         Object[] logArgs = {request};
         integrityManager.logger.log("requestIntegrityToken(%s)", logArgs);
         TaskCompletion completion = new TaskCompletion();
         IntegrityRequestTask requestTask = new IntegrityRequestTask(integrityManager, completion, nonceBytes, request.projectNumber, completion, request);
         HandlerTask handlerTask = new HandlerTask(handlerHolder, completion, completion, requestTask);
         // The request runs on the holder's handler and completes through completion.task.
         handlerHolder.getHandler().post(handlerTask);
         task = completion.task;
      }
      Checks.checkNotNullExpressionValue(task, "integrityManager.request\u2026egrityToken(tokenRequest)");
      // Suspends until the task finishes, then returns its result or throws its error.
      return TaskUtils.await(task);
   }

   @NotNull
   @Override
   public final Continuation create(@NotNull Continuation completion) {
      return new IntegrityRequestJob(this.timing, this.owner, this.tokenRequest, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      return ((IntegrityRequestJob)this.create((Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
   }

   public IntegrityRequestJob(AddAccountUiState timing, IntegritySubmitter owner, TokenRequest tokenRequest, Continuation continuation) {
      super(1, continuation);
      this.timing = timing;
      this.owner = owner;
      this.tokenRequest = tokenRequest;
   }
}
