/*
 * Draw node that builds a draw result once through onBuildDrawCache and replays it on later draws
 * until something invalidates it. draw runs the build inside ReadObservation.observeReads, and
 * onObservedReadsChanged clears the cache. Measure, density and layout direction changes and
 * detach also clear it. The shared cacheDrawScope is linked back to this node as its source and
 * keeps the built DrawOutcome in holder.
 */
package unnamed;

public final class CachedDrawModifierNode extends LayoutNodeBase implements ReadObserverNode, DrawCacheParams, DrawingNode {
    public final DelegatingFloatSource cacheDrawScope;
    public CacheBuilderFunction onBuildDrawCache;
    /**
     * False until draw has built a result; every invalidation path resets it through
     * invalidateDrawCache.
     */
    public boolean cacheValid;

    public CachedDrawModifierNode(DelegatingFloatSource cacheDrawScope, CacheBuilderFunction onBuildDrawCache) {
        this.cacheDrawScope = cacheDrawScope;
        this.onBuildDrawCache = onBuildDrawCache;
        cacheDrawScope.source = this;
    }

    public final void invalidateDrawCache() {
        this.cacheValid = false;
        // Clearing holder as well as the flag means a stale result can never be replayed, even if
        // the flag were read elsewhere.
        this.cacheDrawScope.holder = null;
        DrawInvalidation.invalidateDraw(this);
    }

    @Override
    public final void onMeasureResultChanged() {
        invalidateDrawCache();
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
        invalidateDrawCache();
    }

    @Override
    public final long getSize() {
        return SizeConversions.toSize(NodeUtils.requireCoordinator(this, 128).size);
    }

    @Override
    public final void onObservedReadsChanged() {
        invalidateDrawCache();
    }

    @Override
    public final LayoutDensity getDensity() {
        return NodeUtils.requireLayoutNode(this).density;
    }

    @Override
    public final UiLayoutDirection getLayoutDirection() {
        return NodeUtils.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final void draw(ContentDrawScopeDelegate contentDrawScope) {
        boolean cacheValid = this.cacheValid;
        DelegatingFloatSource cacheDrawScope = this.cacheDrawScope;
        if (!cacheValid) {
            // Rebuild the cached draw result while observing state reads
            cacheDrawScope.holder = null;
            ReadObservation.observeReads(this, new DispatchingFunction(this, 6, cacheDrawScope));
            // The builder must set holder during the build; if it did not, draw throws here
            // instead of later invoking a null result.
            if (cacheDrawScope.holder == null) {
                throw ExceptionUtilsKt.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
            // The flag is set only after a result exists, so a build that throws is simply retried
            // on the next draw.
            this.cacheValid = true;
        }
        DrawOutcome drawResult = cacheDrawScope.holder;
        // While the cache stays valid, only this replay runs on each draw.
        drawResult.block.invoke(contentDrawScope);
    }

    @Override
    public final void onDensityChange() {
        invalidateDrawCache();
    }

    @Override
    public final void onLayoutDirectionChange() {
        invalidateDrawCache();
    }
}
