/*
 * Turns a fixed kind code into a permission outcome for one feature. invoke casts its argument to
 * StateHolder2 and passes it a FeatureStateResult wrapping a DeviceFeatureState for owner.feature.
 * Kind 0 reports Success, kinds 1 and 3 report Failure, kind 2 reports SettingsLaunched, and any
 * other value reports Success. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.permissions.DeviceFeatureState;

public final class FeatureStateAction implements UnaryFunction {
    public final int kind;
    public final FeatureOwner owner;

    public FeatureStateAction(
        com.jalrador.sdk2.inquiry.permissions.f source,
        FeatureOwner featureOwner,
        int i) {

        this.kind = i;
        this.owner = featureOwner;
    }

    @Override
    public final Object invoke(Object p1) {

        // Kind is set at construction, so an instance reports the same outcome on every call. The
        // argument must be a StateHolder2, or the cast throws ClassCastException.
        switch (this.kind) {

            case 0: {
                StateHolder2 holder = (StateHolder2) p1;
                // Only owner.feature is read from the owner; the outcome itself comes from kind
                // alone.
                FeatureOwner databag = this.owner;
                holder.accept(
                    new FeatureStateResult(
                        new DeviceFeatureState(
                            databag.feature,
                            PermissionResult.Success)));

                return UnitValue.INSTANCE;
            }

            case 1: {
                StateHolder2 holder = (StateHolder2) p1;
                FeatureOwner databag = this.owner;
                holder.accept(
                    new FeatureStateResult(
                        new DeviceFeatureState(
                            databag.feature,
                            PermissionResult.Failure)));

                return UnitValue.INSTANCE;
            }

            case 2: {
                StateHolder2 holder = (StateHolder2) p1;
                FeatureOwner databag = this.owner;
                holder.accept(
                    new FeatureStateResult(
                        new DeviceFeatureState(
                            databag.feature,
                            PermissionResult.SettingsLaunched)));

                return UnitValue.INSTANCE;
            }

            case 3: {
                StateHolder2 holder = (StateHolder2) p1;
                FeatureOwner databag = this.owner;
                holder.accept(
                    new FeatureStateResult(
                        new DeviceFeatureState(
                            databag.feature,
                            PermissionResult.Failure)));

                return UnitValue.INSTANCE;
            }

            // Any kind outside 0 to 3 falls back to Success, the same result as kind 0.
            default: {
                StateHolder2 holder = (StateHolder2) p1;
                FeatureOwner databag = this.owner;
                holder.accept(
                    new FeatureStateResult(
                        new DeviceFeatureState(
                            databag.feature,
                            PermissionResult.Success)));

                return UnitValue.INSTANCE;
            }
        }
    }
}
