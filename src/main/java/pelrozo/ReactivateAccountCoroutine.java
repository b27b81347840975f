/*
 * Runs a plain reactivation of one DuoAccount as a Kotlin suspend lambda for PushRequestRetrier.
 * invokeSuspend takes the owner's push client, tags the request with the account's reactivation
 * token, executes the reactivate call and wraps the non-null Reactivation in a success result. The
 * body has no suspension point, so it finishes within a single invokeSuspend call.
 */
package pelrozo;

import kotlin.jvm.internal.Intrinsics;

import com.welsarix.duokit.model.Reactivation;

import kotlin.coroutines.Continuation;

import accounts.DuoAccount;
import app.push2.SuccessResult;
import duo.reactivation.DuoApiClient;
import duo.reactivation.ReactivationTag;

public final class ReactivateAccountCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final PushRequestRetrier owner;
  public final DuoAccount duoAccount;

  public ReactivateAccountCoroutine(
      PushRequestRetrier pushRequestRetrier, DuoAccount duoAccount, Continuation continuation) {
    super(2, continuation);
    this.owner = pushRequestRetrier;
    this.duoAccount = duoAccount;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ReactivateAccountCoroutine(this.owner, this.duoAccount, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if the coroutine was resumed with a failure.
    kotlin.ResultKt.throwOnFailure(obj);
    DuoApiClient pushClient = this.owner.getPushClient();
    pushClient.getClass();
    DuoAccount duoAccount = this.duoAccount;
    Intrinsics.checkNotNullParameter(duoAccount, "duoAccount");
    // This tag carries the account's reactivation token, not an instant restore token.
    ReactivationTag reactivationTag = new ReactivationTag(duoAccount.reactivationToken);
    Reactivation reactivation = (Reactivation) pushClient.executeCall(
        pushClient.duoApi.reactivate(duoAccount, reactivationTag), duoAccount);
    Intrinsics.checkNotNull(reactivation);
    // This is app.push2.SuccessResult: the explicit single-type import takes precedence over
    // pelrozo.SuccessResult in the same package.
    return new SuccessResult(reactivation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ReactivateAccountCoroutine)
            create(obj, (Continuation) obj2))
        .invokeSuspend(kotlin.Unit.INSTANCE);
  }
}
