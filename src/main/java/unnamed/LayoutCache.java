/*
 * Keeps the settings for one text layout together with a RequestBuilder made from them, and
 * rebuilds that builder only when needed. refreshFor reuses current unless there is none yet, the
 * direction is a different object from currentKey, or the builder reports isStale(). A rebuild
 * resolves sourceKey against the direction and records that direction as currentKey.
 */
package unnamed;

import java.util.List;

public final class LayoutCache {
    public final TextContent config;
    public final TextStyling sourceKey;
    public final int maxCount;
    public final int minCount;
    public final boolean enabled;
    public final int pageSize;
    public final LayoutDensity measureFunction;
    public final FontResolver placeFunction;
    public final List children;
    public DirectionKey currentKey;
    public RequestBuilder current;

    public LayoutCache(
        TextContent config,
        TextStyling sourceKey,
        boolean enabled,
        LayoutDensity measureFunction,
        FontResolver placeFunction,
        int extra
    ) {
        // The counts, page size and child list are fixed here rather than taken from arguments: at
        // most Integer.MAX_VALUE, at least 1, a page size of 1, and the shared empty list.
        this.config = config;
        this.sourceKey = sourceKey;
        this.enabled = enabled;
        this.measureFunction = measureFunction;
        this.placeFunction = placeFunction;
        this.maxCount = Integer.MAX_VALUE;
        this.pageSize = 1;
        this.children = EmptyListHolder.EMPTY;
        this.minCount = 1;
    }

    public final void refreshFor(DirectionKey direction) {
        RequestBuilder existing = this.current;
        boolean needsRebuild = (existing == null)
            || direction != this.currentKey
            || existing.isStale();

        if (needsRebuild) {
            this.currentKey = direction;
            TextStyling resolved = TextStyleResolver.resolve(this.sourceKey, direction);
            existing = new RequestBuilder(this.config, resolved, this.children,
                this.measureFunction, this.placeFunction);
        }
        // current is written on both paths, so after any call it holds a builder for the given
        // direction.
        this.current = existing;
    }
}
