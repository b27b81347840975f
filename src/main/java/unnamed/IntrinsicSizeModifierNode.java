/*
 * Layout node that gives a child an exact height equal to its min or max intrinsic height, chosen
 * by mode. calculateContentConstraints asks the measurable at the incoming maximum width, clamps
 * the answer at zero and passes ConstraintsFactory.create a 0 to Integer.MAX_VALUE pair plus the
 * height as both of the second pair. Both intrinsic-height overrides answer with the same
 * mode-selected query, and isIncomingEnforced reports enforceIncoming.
 */
package unnamed;

public final class IntrinsicSizeModifierNode extends SeekableSourceAdapter {
    public SizeMode mode;
    public boolean enforceIncoming;

    @Override // unnamed.SeekableSourceAdapter
    public final long calculateContentConstraints(Measurable measurable, long constraints) {
        int height;
        if (this.mode == SizeMode.Min) {
            // The incoming maximum width is the width used for the intrinsic query.
            height = measurable.minIntrinsicHeight(SizeConstraints.maxWidth(constraints));
        } else {
            height = measurable.maxIntrinsicHeight(SizeConstraints.maxWidth(constraints));
        }
        // A negative intrinsic result is raised to 0 before it becomes both height bounds.
        if (height < 0) {
            height = 0;
        }
        if (height < 0) {
            InlineChecks.throwIllegalArgument("height must be >= 0");
        }
        return ConstraintsFactory.create(0, Integer.MAX_VALUE, height, height);
    }

    @Override // unnamed.SeekableSourceAdapter
    public final boolean isIncomingEnforced() {
        return this.enforceIncoming;
    }

    @Override
    public final int maxIntrinsicHeight(ScopeOwner scopeOwner, Measurable measurable, int width) {
        if (this.mode == SizeMode.Min) {
            return measurable.minIntrinsicHeight(width);
        }
        return measurable.maxIntrinsicHeight(width);
    }

    /**
     * Gives the same mode-selected answer as maxIntrinsicHeight, so callers see one height
     * whichever bound they ask for.
     */
    @Override
    public final int minIntrinsicHeight(ScopeOwner scopeOwner, Measurable measurable, int width) {
        if (this.mode == SizeMode.Min) {
            return measurable.minIntrinsicHeight(width);
        }
        return measurable.maxIntrinsicHeight(width);
    }

    public IntrinsicSizeModifierNode(int nodeKind) {
        super(nodeKind);
    }
}
