/*
 * Supplies layout parent data. create reuses the incoming object when it is a PaddingParentData,
 * and otherwise makes a new one, discarding the incoming object. It then overwrites the value and
 * enabled fields with this node's paddingValue and enabled.
 */
package unnamed;

public final class PaddingModifierNode2 extends LayoutNodeBase implements DensityResolver {
    public float paddingValue;
    public boolean enabled;

    @Override // unnamed.DensityResolver
    public final Object create(LayoutDensity measureScope, Object obj) {
        PaddingParentData paddingNode;
        if (obj instanceof PaddingParentData) {
            paddingNode = (PaddingParentData) obj;
        } else {
            paddingNode = null;
        }
        if (paddingNode == null) {
            paddingNode = new PaddingParentData();
        }
        paddingNode.value = this.paddingValue;
        paddingNode.enabled = this.enabled;
        return paddingNode;
    }
}
