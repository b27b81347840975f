/*
 * Wraps one push transaction as an IncomingEvent whose equality and hash both come from that
 * transaction, so events for equal transactions are interchangeable in comparisons and hash-based
 * collections. A null transaction is rejected at construction.
 */
package app.main;

import com.welsarix.duokit.model.PushTransaction;

import kotlin.jvm.internal.Intrinsics;

import state.IncomingEvent;

public final class PushIncoming extends IncomingEvent {
  public final PushTransaction pushTransaction;

  public PushIncoming(PushTransaction pushTransaction) {
    super();
    Intrinsics.checkNotNullParameter(pushTransaction, "pushTransaction");
    this.pushTransaction = pushTransaction;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PushIncoming)) {
      return false;
    }
    PushIncoming pushEvent = (PushIncoming) other;
    if (!Intrinsics.areEqual(pushTransaction, pushEvent.pushTransaction)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return pushTransaction.hashCode();
  }

  @Override
  public String toString() {
    String result = "PushIncomingFromRepo(pushTransaction=" + pushTransaction + ")";
    return result;
  }
}
