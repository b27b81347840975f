/*
 * Abstract pointer-input node that tracks a hover-icon target through a node tree. When a
 * Main-pass event of type 4 has a matching change id, the node marks an update as pending. It then
 * applies the nearest ancestor's target, or its own, unless the descendant traversal clears the
 * flag. Type 5, detach and reset cancel the pending state: an ancestor found by traversal
 * re-propagates its own target, and without one the icon is cleared with null. getSize reports
 * fixed density-scaled bounds only while a scope is set.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class PaddingModifierNode
extends LayoutNodeBase
implements SizedNode,
PointerInputNode,
Marker2 {
    /**
     * Set by a matching type-4 event and cleared by cancelPending, which acts only while it is
     * true, so repeated cancels do nothing.
     */
    public boolean pendingUpdate;
    public BoundsConfig scope;
    public HoverIconImpl target;

    public PaddingModifierNode(HoverIconImpl target, BoundsConfig scope) {
        this.scope = scope;
        this.target = target;
    }

    public final void cancelPending() {
        if (this.pendingUpdate) {
            this.pendingUpdate = false;
            if (this.isAttached) {
                ErrorHolder holder = new ErrorHolder();
                // After traversal the visitor's holder contains either a PaddingModifierNode
                // ancestor or null.
                CoroutineBuilders.traverseAncestors(this, new TraversalVisitor(1, holder));
                PaddingModifierNode ancestor = (PaddingModifierNode) holder.value;
                if (ancestor != null) {
                    ancestor.propagateTarget();
                    return;
                }
                this.applyTarget(null);
            }
        }
    }

    public final void propagateTarget() {
        ErrorHolder holder = new ErrorHolder();
        CoroutineBuilders.traverseAncestors(this, new AncestorFinder(holder));
        PaddingModifierNode ancestor = (PaddingModifierNode) holder.value;
        HoverIconImpl icon;
        // fall back to this node's own target when no ancestor provides one
        if (ancestor == null || (icon = ancestor.target) == null) {
            icon = this.target;
        }
        this.applyTarget(icon);
    }

    public final void requestUpdate() {
        PollingFlag pollingFlag = new PollingFlag();
        pollingFlag.value = true;
        // The descendant visitor may set the flag to false, and only if it stays true does this
        // node propagate a target.
        CoroutineBuilders.traverseDescendants(this, new FlagVisitor(pollingFlag, 2));
        if (pollingFlag.value) {
            this.propagateTarget();
        }
    }

    public abstract void applyTarget(HoverIcon icon);

    @Override
    public final long getSize() {
        // With a scope, the sizes 10 and 40 are converted through the layout node's density and
        // packed into bounds. Without a scope, BoundsSpec.EMPTY is returned.
        if (this.scope != null) {
            LayoutDensity density = NodeUtils.requireLayoutNode(this).density;
            int kind = BoundsSpec.KIND;
            return BoundsPacker.pack(density.toPx(10.0f), density.toPx(40.0f), density.toPx(10.0f), density.toPx(40.0f));
        }
        return BoundsSpec.EMPTY;
    }

    public abstract boolean matches(int pointerType);

    @Override
    public final void onDetach() {
        this.cancelPending();
    }

    @Override
    public final void onPointerEvent(RenderResult pointerEvent, PointerPass pass, long bounds) {
        // Only the Main pass is handled. The loop stops at the first change whose id matches, so
        // later changes are ignored, and other event types return without any effect.
        if (pass == PointerPass.Main) {
            List changes = pointerEvent.changes;
            int size = ((Collection) changes).size();
            for (int i = 0; i < size; i++) {
                if (this.matches(((ItemState) changes.get(i)).id)) {
                    int type = pointerEvent.type;
                    if (type == 4) {
                        this.pendingUpdate = true;
                        this.requestUpdate();
                        return;
                    }
                    if (type == 5) {
                        this.cancelPending();
                        return;
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void onReset() {
        this.cancelPending();
    }
}
