/*
 * No-argument callback whose mode picks the action on its CoordinatorNode: mode 0 reapplies the
 * node's layer config with its layer state, and any other mode refreshes the inner node's layer.
 */
package unnamed;

public final class DispatchLambda3 extends ArityLambda implements NoArgFunction {
    public final int mode;
    public final CoordinatorNode owner;

    public DispatchLambda3(CoordinatorNode coordinatorNode, int i) {
        super(0);
        this.mode = i;
        this.owner = coordinatorNode;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        CoordinatorNode coordinator = this.owner;
        switch (this.mode) {
            case 0:
                LayerConfig layerConfig = coordinator.layerConfig;
                // A null layerConfig throws NullPointerException before applyLayer runs.
                layerConfig.getClass();
                coordinator.applyLayer(layerConfig, coordinator.layerState);
                break;
            default:
                CoordinatorNode inner = coordinator.inner;
                // Without an inner node nothing happens; the result is UnitValue.INSTANCE either
                // way.
                if (inner != null) {
                    inner.refreshLayer();
                }
                break;
        }
        return unit;
    }
}
