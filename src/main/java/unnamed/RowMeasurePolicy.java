/*
 * Measures and places children in a horizontal row, with spacing taken from the horizontal
 * arrangement and rounded to pixels. measure unpacks the constraints and passes them, with the
 * spacing, the children and an empty PlaceableSize array, to RowLayouts.layout. arrangeAndMeasure
 * builds the final layout, and placeChildren hands positioning to the arrangement with the current
 * layout direction. The intrinsic methods add widths along the row and take the largest height
 * across it, giving weighted children space in proportion to their weight.
 */
package unnamed;

import java.util.List;

public final class RowMeasurePolicy implements MeasurePolicy, IntrinsicMeasurePolicy2 {
    public final HorizontalArrangement horizontalArrangement;
    /**
     * Compared in equals and hashed through its bias in hashCode, so it must be non-null for
     * hashCode.
     */
    public final VerticalAlignment verticalAlignment;

    public RowMeasurePolicy(HorizontalArrangement horizontalArrangement, VerticalAlignment verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public final long createConstraints(int minSize, int weightedSize, int intrinsicSize, boolean useMainAxis) {
        // The flag picks one of the two constraint factories; both receive the same sizes, with 0
        // as the third argument.
        return !useMainAxis ? MainAxisConstraints.create(minSize, weightedSize, 0, intrinsicSize) : CrossAxisConstraints.create(minSize, weightedSize, 0, intrinsicSize);
    }

    @Override
    public final ContentLayout arrangeAndMeasure(PlaceableSize[] measurables, MeasureScope measureScope, int[] sizes, int arrangementSpacing, int totalSize) {
        // The block captures the measured children, this policy, totalSize and sizes; layout
        // receives arrangementSpacing and totalSize as its two size arguments and an empty map.
        ArrangeAndMeasureBlock block = new ArrangeAndMeasureBlock(measurables, this, totalSize, sizes);
        return measureScope.layout(arrangementSpacing, totalSize, EmptyMap.INSTANCE, block);
    }

    @Override
    public final void placeChildren(int count, MeasureScope measurableIndices, int[] indices, int[] sizes) {
        this.horizontalArrangement.placeHorizontally(measurableIndices, count, indices, measurableIndices.getLayoutDirection(), sizes);
    }

    @Override
    public final int getCrossAxisSize(PlaceableSize placeable) {
        return placeable.crossAxisSize;
    }

    @Override
    public final int getMainAxisSize(PlaceableSize placeable) {
        return placeable.mainAxisSize;
    }

    @Override
    public final int maxIntrinsicWidth(DensityLayoutScope owner, List measurables, int availableSpace) {
        // The spacing is rounded to pixels once and counted between each pair of children, that
        // is, n - 1 times.
        int slot = owner.roundToPx(this.horizontalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        // Weighted children are sized so that each weight unit fits the largest of them.
        int size = measurables.size();
        int maxWeightUnitSize = 0;
        int fixedSpace = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) measurables.get(index);
            float weight = WeightUtils.weightOf(WeightUtils.parentDataOf(child));
            int childSize = child.maxIntrinsicWidth(availableSpace);
            // A child with weight 0 adds its width directly, a positive weight contributes width
            // divided by weight as a per-unit size, and a negative weight is skipped entirely.
            if (weight == 0.0f) {
                fixedSpace += childSize;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                maxWeightUnitSize = Math.max(maxWeightUnitSize, Math.round(childSize / weight));
            }
        }
        // Example with spacing 8: a fixed child of width 40, a weight-1 child of width 30 and a
        // weight-2 child of width 50 give units of 30 and 25. The largest unit, 30, times the
        // total weight 3 is 90; adding the fixed 40 gives 130, and adding 2 × 8 of spacing returns
        // 146.
        int contentSize = Math.round(maxWeightUnitSize * totalWeight) + fixedSpace;
        return (measurables.size() - 1) * slot + contentSize;
    }

    @Override
    public final int maxIntrinsicHeight(DensityLayoutScope owner, List measurables, int availableWidth) {
        int slot = owner.roundToPx(this.horizontalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        // Fixed children take their width first; weighted children share what is left.
        int usedSpace = Math.min((measurables.size() - 1) * slot, availableWidth);
        int size = measurables.size();
        int crossAxisMax = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) measurables.get(index);
            float weight = WeightUtils.weightOf(WeightUtils.parentDataOf(child));
            if (weight == 0.0f) {
                // Integer.MAX_VALUE marks an unbounded width and is kept as it is rather than
                // subtracted from. Each fixed child is measured at unlimited width, capped to what
                // remains, and asked for its height at that width.
                int remaining = availableWidth == Integer.MAX_VALUE ? Integer.MAX_VALUE : availableWidth - usedSpace;
                int childWidth = Math.min(child.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
                usedSpace += childWidth;
                crossAxisMax = Math.max(crossAxisMax, child.maxIntrinsicHeight(childWidth));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        int weightUnitSpace;
        if (totalWeight == 0.0f) {
            weightUnitSpace = 0;
        } else if (availableWidth == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            // Example: with availableWidth 200, spacing 10, a fixed child of width 60, and
            // children of weight 1 and 3, the used space is 20 + 60 = 80. Each of the 4 weight
            // units then gets round(120 / 4) = 30, so the weighted children are asked for their
            // heights at widths 30 and 90.
            weightUnitSpace = Math.round(Math.max(availableWidth - usedSpace, 0) / totalWeight);
        }
        int weightedCount = measurables.size();
        for (int index = 0; index < weightedCount; index++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) measurables.get(index);
            float weight = WeightUtils.weightOf(WeightUtils.parentDataOf(child));
            if (weight > 0.0f) {
                // An unbounded unit size is passed on as Integer.MAX_VALUE instead of being scaled
                // by the weight.
                crossAxisMax = Math.max(crossAxisMax, child.maxIntrinsicHeight(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return crossAxisMax;
    }

    @Override
    public final int minIntrinsicWidth(DensityLayoutScope owner, List measurables, int availableSpace) {
        int slot = owner.roundToPx(this.horizontalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        // Weighted children are sized so that each weight unit fits the largest of them.
        int size = measurables.size();
        int maxWeightUnitSize = 0;
        int fixedSpace = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) measurables.get(index);
            float weight = WeightUtils.weightOf(WeightUtils.parentDataOf(child));
            // Same computation as maxIntrinsicWidth, but using each child's minimum intrinsic
            // width.
            int childSize = child.minIntrinsicWidth(availableSpace);
            if (weight == 0.0f) {
                fixedSpace += childSize;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                maxWeightUnitSize = Math.max(maxWeightUnitSize, Math.round(childSize / weight));
            }
        }
        int contentSize = Math.round(maxWeightUnitSize * totalWeight) + fixedSpace;
        return (measurables.size() - 1) * slot + contentSize;
    }

    @Override
    public final int minIntrinsicHeight(DensityLayoutScope owner, List measurables, int availableWidth) {
        int slot = owner.roundToPx(this.horizontalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        // Fixed children take their width first; weighted children share what is left.
        int usedSpace = Math.min((measurables.size() - 1) * slot, availableWidth);
        int size = measurables.size();
        int crossAxisMax = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) measurables.get(index);
            float weight = WeightUtils.weightOf(WeightUtils.parentDataOf(child));
            if (weight == 0.0f) {
                int remaining = availableWidth == Integer.MAX_VALUE ? Integer.MAX_VALUE : availableWidth - usedSpace;
                // Fixed children still claim their maximum intrinsic width here; only the heights
                // they are asked for are minimums.
                int childWidth = Math.min(child.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
                usedSpace += childWidth;
                crossAxisMax = Math.max(crossAxisMax, child.minIntrinsicHeight(childWidth));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        int weightUnitSpace;
        if (totalWeight == 0.0f) {
            weightUnitSpace = 0;
        } else if (availableWidth == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            // Leftover width is clamped at 0 before the division, so weighted children are never
            // offered a negative width.
            weightUnitSpace = Math.round(Math.max(availableWidth - usedSpace, 0) / totalWeight);
        }
        int weightedCount = measurables.size();
        for (int index = 0; index < weightedCount; index++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) measurables.get(index);
            float weight = WeightUtils.weightOf(WeightUtils.parentDataOf(child));
            if (weight > 0.0f) {
                crossAxisMax = Math.max(crossAxisMax, child.minIntrinsicHeight(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return crossAxisMax;
    }

    @Override
    public final ContentLayout measure(MeasureScope measureScope, List measurables, long measurePassNumber) {
        // SizeConstraints reads measurePassNumber as packed min and max widths and heights; a new
        // PlaceableSize array sized to the child count is passed along with that count.
        return RowLayouts.layout(this, SizeConstraints.minWidth(measurePassNumber), SizeConstraints.maxWidth(measurePassNumber), SizeConstraints.minHeight(measurePassNumber), SizeConstraints.maxHeight(measurePassNumber), measureScope.roundToPx(this.horizontalArrangement.getSpacing()), measureScope, measurables, new PlaceableSize[measurables.size()], measurables.size());
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof RowMeasurePolicy) && this.horizontalArrangement.equals(((RowMeasurePolicy) other).horizontalArrangement) && EntryMatcher.matches(this.verticalAlignment, ((RowMeasurePolicy) other).verticalAlignment);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.horizontalArrangement.hashCode() * 31) + Float.hashCode(this.verticalAlignment.bias);
    }

    @Override
    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ")";
    }
}
