/*
 * Holds the fallback characteristic UUID that GattDiscoveryCallback reads when the service lacks
 * the characteristic it was asked for.
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class BleUuids {
    public static final BleUuids INSTANCE = new BleUuids();
    public static final UUID characteristicUuid;

    static {
        UUID uuid = UUID.fromString("db0e1fca-e64d-498a-85e2-0de316236c17");
        Intrinsics.checkNotNullExpressionValue(uuid, "fromString(\"db0e1fca-e64d-498a-85e2-0de316236c17\")");
        characteristicUuid = uuid;
    }
}
