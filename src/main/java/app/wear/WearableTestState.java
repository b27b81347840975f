/*
 * Immutable record of eight TestStatus results, with null-checked construction, an all-NOT_STARTED
 * default, a masked copy that replaces chosen fields, and value equality. StateUpdater makes each
 * new state by calling copy on the current one with a bit mask: set bits keep the old value, and
 * clear bits take the passed argument. equals, hashCode and toString all cover the eight fields in
 * declaration order, so two states holding the same statuses compare equal and hash alike.
 */
package app.wear;

import kotlin.jvm.internal.Intrinsics;

public final class WearableTestState {
    /**
     * Field order fixes the copy mask bits: hasFeature is bit 1, and each following field doubles
     * that, up to canPostNotifications at 128.
     */
    public final TestStatus hasFeature;
    public final TestStatus hasConnectedWearable;
    public final TestStatus hasDuoWear;
    public final TestStatus canSendMessage;
    public final TestStatus canReceiveMessage;
    public final TestStatus wearableNotificationsEnabled;
    public final TestStatus wearablePasscodeEnabled;
    public final TestStatus canPostNotifications;

    public WearableTestState(TestStatus hasFeature, TestStatus hasConnectedWearable,
                             TestStatus hasDuoWear, TestStatus canSendMessage,
                             TestStatus canReceiveMessage,
                             TestStatus wearableNotificationsEnabled,
                             TestStatus wearablePasscodeEnabled,
                             TestStatus canPostNotifications) {
        // Any null argument fails here with its parameter name, so no field can ever be null,
        // which hashCode depends on.
        Intrinsics.checkNotNullParameter(hasFeature, "hasFeature");
        Intrinsics.checkNotNullParameter(hasConnectedWearable, "hasConnectedWearable");
        Intrinsics.checkNotNullParameter(hasDuoWear, "hasDuoWear");
        Intrinsics.checkNotNullParameter(canSendMessage, "canSendMessage");
        Intrinsics.checkNotNullParameter(canReceiveMessage, "canReceiveMessage");
        Intrinsics.checkNotNullParameter(wearableNotificationsEnabled, "wearableNotificationsEnabled");
        Intrinsics.checkNotNullParameter(wearablePasscodeEnabled, "wearablePasscodeEnabled");
        Intrinsics.checkNotNullParameter(canPostNotifications, "canPostNotifications");
        this.hasFeature = hasFeature;
        this.hasConnectedWearable = hasConnectedWearable;
        this.hasDuoWear = hasDuoWear;
        this.canSendMessage = canSendMessage;
        this.canReceiveMessage = canReceiveMessage;
        this.wearableNotificationsEnabled = wearableNotificationsEnabled;
        this.wearablePasscodeEnabled = wearablePasscodeEnabled;
        this.canPostNotifications = canPostNotifications;
    }

    /**
     * The starting state has every check at NOT_STARTED.
     */
    public WearableTestState() {
        this(TestStatus.NOT_STARTED, TestStatus.NOT_STARTED, TestStatus.NOT_STARTED,
                TestStatus.NOT_STARTED, TestStatus.NOT_STARTED, TestStatus.NOT_STARTED,
                TestStatus.NOT_STARTED, TestStatus.NOT_STARTED);
    }

    /**
     * Runs the same null checks as the constructor before calling it; copy builds every result
     * through here.
     */
    public static WearableTestState create(TestStatus hasFeature, TestStatus hasConnectedWearable,
                                           TestStatus hasDuoWear, TestStatus canSendMessage,
                                           TestStatus canReceiveMessage,
                                           TestStatus wearableNotificationsEnabled,
                                           TestStatus wearablePasscodeEnabled,
                                           TestStatus canPostNotifications) {
        Intrinsics.checkNotNullParameter(hasFeature, "hasFeature");
        Intrinsics.checkNotNullParameter(hasConnectedWearable, "hasConnectedWearable");
        Intrinsics.checkNotNullParameter(hasDuoWear, "hasDuoWear");
        Intrinsics.checkNotNullParameter(canSendMessage, "canSendMessage");
        Intrinsics.checkNotNullParameter(canReceiveMessage, "canReceiveMessage");
        Intrinsics.checkNotNullParameter(wearableNotificationsEnabled, "wearableNotificationsEnabled");
        Intrinsics.checkNotNullParameter(wearablePasscodeEnabled, "wearablePasscodeEnabled");
        Intrinsics.checkNotNullParameter(canPostNotifications, "canPostNotifications");
        return new WearableTestState(hasFeature, hasConnectedWearable, hasDuoWear, canSendMessage, canReceiveMessage, wearableNotificationsEnabled, wearablePasscodeEnabled, canPostNotifications);
    }

    // Each set bit in the mask keeps the corresponding value of the given state.
    public static WearableTestState copy(WearableTestState state, TestStatus hasFeature, TestStatus hasConnectedWearable, TestStatus hasDuoWear, TestStatus canSendMessage, TestStatus canReceiveMessage, TestStatus wearableNotificationsEnabled, TestStatus wearablePasscodeEnabled, TestStatus canPostNotifications, int i) {
        // Example: with mask 251, every field except hasDuoWear comes from state. A null passed
        // for a kept field is ignored, but a null in a cleared slot fails in create. Mask 0 takes
        // all eight arguments, mask 255 returns an equal copy, and bits above 128 have no effect.
        TestStatus newHasFeature = (i & 1) != 0 ? state.hasFeature : hasFeature;
        TestStatus newHasConnectedWearable = (i & 2) != 0 ? state.hasConnectedWearable : hasConnectedWearable;
        TestStatus newHasDuoWear = (i & 4) != 0 ? state.hasDuoWear : hasDuoWear;
        TestStatus newCanSendMessage = (i & 8) != 0 ? state.canSendMessage : canSendMessage;
        TestStatus newCanReceiveMessage = (i & 16) != 0 ? state.canReceiveMessage : canReceiveMessage;
        TestStatus newWearableNotificationsEnabled = (i & 32) != 0 ? state.wearableNotificationsEnabled : wearableNotificationsEnabled;
        TestStatus newWearablePasscodeEnabled = (i & 64) != 0 ? state.wearablePasscodeEnabled : wearablePasscodeEnabled;
        TestStatus newCanPostNotifications = (i & 128) != 0 ? state.canPostNotifications : canPostNotifications;
        return create(newHasFeature, newHasConnectedWearable, newHasDuoWear, newCanSendMessage, newCanReceiveMessage, newWearableNotificationsEnabled, newWearablePasscodeEnabled, newCanPostNotifications);
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity shortcut comes first, and the instanceof test then rejects null and any
        // other type.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WearableTestState)) {
            return false;
        }
        WearableTestState other = (WearableTestState) obj;
        // Fields are compared by reference with != rather than with equals.
        if (this.hasFeature != other.hasFeature) {
            return false;
        }
        if (hasConnectedWearable != other.hasConnectedWearable) {
            return false;
        }
        if (hasDuoWear != other.hasDuoWear) {
            return false;
        }
        if (canSendMessage != other.canSendMessage) {
            return false;
        }
        if (canReceiveMessage != other.canReceiveMessage) {
            return false;
        }
        if (wearableNotificationsEnabled != other.wearableNotificationsEnabled) {
            return false;
        }
        if (wearablePasscodeEnabled != other.wearablePasscodeEnabled) {
            return false;
        }
        return canPostNotifications == other.canPostNotifications;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31, as ((h1*31 + h2)*31 + ...)*31 + h8, with
        // int overflow wrapping silently; for example, with only two fields hashing to 2 and 3,
        // the fold would give 2*31 + 3 = 65.
        int hash = hasFeature.hashCode() * 31;
        hash = (hasConnectedWearable.hashCode() + hash) * 31;
        hash = (hasDuoWear.hashCode() + hash) * 31;
        hash = (canSendMessage.hashCode() + hash) * 31;
        hash = (canReceiveMessage.hashCode() + hash) * 31;
        hash = (wearableNotificationsEnabled.hashCode() + hash) * 31;
        hash = (wearablePasscodeEnabled.hashCode() + hash) * 31;
        return canPostNotifications.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Lists all eight fields in declaration order, the same order the constructor and copy
        // use.
        return "WearableTestState(hasFeature=" + hasFeature + ", hasConnectedWearable=" + hasConnectedWearable + ", hasDuoWear=" + hasDuoWear + ", canSendMessage=" + canSendMessage + ", canReceiveMessage=" + canReceiveMessage + ", wearableNotificationsEnabled=" + wearableNotificationsEnabled + ", wearablePasscodeEnabled=" + wearablePasscodeEnabled + ", canPostNotifications=" + canPostNotifications + ")";
    }
}
