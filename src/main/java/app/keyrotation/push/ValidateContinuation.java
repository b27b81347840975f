/*
 * Holds the suspension state of TrustedEndpointPusher.pushToEndpoints: the L$, Z$ and I$ fields
 * keep its locals across suspension points, and label records where execution resumes.
 */
package app.keyrotation.push;

import accounts.DuoAccount;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateContinuation extends ContinuationImpl {
  public TrustedEndpointPusher L$0;
  public String L$1;
  public String L$2;
  public LocalhostCallResult L$3;
  public Iterator L$4;
  public DuoAccount L$5;
  public boolean Z$0;
  public int I$0;
  public Object result;
  public int label;
  public final TrustedEndpointPusher this$0;

  public ValidateContinuation(TrustedEndpointPusher pusher, Continuation continuation) {
    super(continuation);
    this.this$0 = pusher;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit of label marks this call as a resumption, so pushToEndpoints reuses
    // this object and restores its state from the fields; the null and false arguments are
    // placeholders.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.pushToEndpoints(null, null, null, null, false, this);
  }
}
