/*
 * Two-argument callback, chosen by kind, that ties a UiNode to the subcomposition state held by a
 * SlotLayoutState. Kind 0 stores a parent context, kind 1 installs a measure policy built from a
 * content block, and any other kind attaches or creates the node's subcomposition state and brings
 * its reuse policy up to date. Kinds 0 and 1 read the state through requireState, so they depend
 * on the state assigned by the last case.
 */
package unnamed;

public final class GattConnectionLambda extends ArityLambda implements BinaryFunction {
    public final int kind;
    public final SlotLayoutState lambda;

    public GattConnectionLambda(SlotLayoutState lambda, int i) {
        super(2);
        this.kind = i;
        this.lambda = lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                UiNode node = (UiNode) obj;
                ParentContext context = (ParentContext) obj2;
                this.lambda.requireState().parentContext = context;
                return unit;
            case 1:
                UiNode policyNode = (UiNode) obj;
                BinaryFunction block = (BinaryFunction) obj2;
                SubcompositionState a = this.lambda.requireState();
                // The policy captures the state's current label along with the state and the
                // block.
                policyNode.setPolicy(new NodeMeasurePolicy(a, block, a.label));
                return unit;
            default:
                UiNode stateNode = (UiNode) obj;
                SlotLayoutState layoutState = (SlotLayoutState) obj2;
                ReusePolicy newPolicy = this.lambda.reusePolicy;
                SubcompositionState state = stateNode.subcompositionState;
                // A node keeps its subcomposition state across calls; a new one is created with
                // the current reuse policy only when the node has none.
                if (state == null) {
                    state = new SubcompositionState(stateNode, newPolicy);
                    stateNode.subcompositionState = state;
                }
                this.lambda.state = state;
                this.lambda.requireState().prepare();
                SubcompositionState a2 = this.lambda.requireState();
                // When the stored policy differs from this lambda's, it is replaced and reapplied,
                // and the root node is invalidated.
                if (a2.policy != newPolicy) {
                    a2.policy = newPolicy;
                    a2.applyPolicy(false);
                    UiNode.invalidate(a2.root, false, 7);
                }
                return unit;
        }
    }
}
