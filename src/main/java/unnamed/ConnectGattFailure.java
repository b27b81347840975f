/*
 * A single stateless analytics event named "connect_gatt_failure" that counts as a connect,
 * failure and GATT event. Every instance is equal to every other, so the fixed hash code agrees
 * with equals.
 */
package unnamed;

/* Connect GATT failure. */
public final class ConnectGattFailure extends AnalyticsEvent
    implements ConnectEvent, FailureEvent, GattEvent {
  public static final ConnectGattFailure INSTANCE = new ConnectGattFailure();

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ConnectGattFailure)) {
      return false;
    }
    return true;
  }

  @Override
  public final String getName() {
    return "connect_gatt_failure";
  }

  @Override
  public final int hashCode() {
    return 634296028;
  }

  @Override
  public final String toString() {
    return "ConnectGattFailure";
  }
}
