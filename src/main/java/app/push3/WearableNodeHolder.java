/*
 * Holds one WearConnectionChecker, rejected at construction if null, and has no behavior of its
 * own.
 */
package app.push3;

import app.feedback.WearConnectionChecker;

import kotlin.jvm.internal.Intrinsics;

public final class WearableNodeHolder {
    public final WearConnectionChecker wearableNodeManager;

    public WearableNodeHolder(WearConnectionChecker wearConnectionChecker) {
        Intrinsics.checkNotNullParameter(wearConnectionChecker, "wearableNodeManager");
        this.wearableNodeManager = wearConnectionChecker;
    }
}
