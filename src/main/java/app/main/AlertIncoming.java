/*
 * Carries one security alert as an IncomingEvent with value semantics. Two instances are equal,
 * and hash alike, exactly when their alert infos are equal, so events built from equal alerts are
 * interchangeable in comparisons and hash-based collections. The constructor rejects a null alert.
 */
package app.main;

import com.welsarix.duokit.model.SecurityAlertInfo;

import kotlin.jvm.internal.Intrinsics;

import state.IncomingEvent;

public final class AlertIncoming extends IncomingEvent {
  public final SecurityAlertInfo securityAlert;

  public AlertIncoming(SecurityAlertInfo securityAlertInfo) {
    super();
    Intrinsics.checkNotNullParameter(securityAlertInfo, "securityAlertInfo");
    this.securityAlert = securityAlertInfo;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AlertIncoming)) {
      return false;
    }
    AlertIncoming alertEvent = (AlertIncoming) other;
    if (!Intrinsics.areEqual(securityAlert, alertEvent.securityAlert)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return securityAlert.hashCode();
  }

  @Override
  public String toString() {
    String result = "AlertIncomingFromRepo(securityAlertInfo=" + securityAlert + ")";
    return result;
  }
}
