/*
 * Modifier node that answers bounds and size queries by running measureBlock on layout coordinates
 * and caching the last non-null result. onAttach and onDetach set and clear owner.node. sizeOf
 * goes through boundsOf, and the cached result is what callers get whenever the node is detached.
 */
package unnamed;

public final class CachedMeasureNode extends ModifierNodeBase
    implements Marker2, BoundsProvider {
    public Function1 measureBlock;
    public Function1 sizeBlock;
    public Job coordinator;
    public Function1 lookupBlock;
    /**
     * Built lazily through a DispatchCallable bound to this node; getScope casts its value to
     * BoundsScope.
     */
    public final LazyValue2 scopeState = androidx.compose.runtime.d.c(new DispatchCallable(this, 4));
    public Bounds lastResult;
   public NodeOwner owner;

    public CachedMeasureNode(NodeOwner owner, Function1 lookupBlock, Function1 sizeBlock, Function1 measureBlock) {
        this.owner = owner;
        this.lookupBlock = lookupBlock;
        this.sizeBlock = sizeBlock;
        this.measureBlock = measureBlock;
        // Starting from Bounds.ZERO means that queries made before any successful measure return
        // zero bounds.
        this.lastResult = Bounds.ZERO;
    }

    @Override
    public final void onAttach() {
        this.owner.node = this;
    }

    @Override
    public final void onDetach() {
        this.owner.node = null;
    }

    @Override
    public final BoundsScope getScope() {
        return (BoundsScope) this.scopeState.getValue();
    }

    @Override
    public final long sizeOf(LayoutCoords coords) {
        Bounds bounds = boundsOf(coords);
        return bounds.getSize();
    }

    // Falls back to the last known result while detached or when no result is produced
    @Override
    public final Bounds boundsOf(LayoutCoords coords) {
        if (!this.isAttached) {
            return this.lastResult;
        }
        Bounds result = (Bounds) this.measureBlock.invoke(coords);
        if (result == null) {
            return this.lastResult;
        }
        this.lastResult = result;
        return result;
    }
}
