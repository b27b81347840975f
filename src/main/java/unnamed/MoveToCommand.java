package unnamed;

/**
 * Path segment holding a target point as x and y. Equality and hash use both coordinates.
 */
public final class MoveToCommand extends PathSegment {
    public final float x;
    public final float y;

    public MoveToCommand(float f, float f2) {
        super(3);
        this.x = f;
        this.y = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveToCommand)) {
            return false;
        }
        MoveToCommand moveTo = (MoveToCommand) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0,
        // keeping equals consistent with Float.hashCode.
        if (Float.compare(this.x, moveTo.x) != 0) {
            return false;
        }
        return Float.compare(this.y, moveTo.y) == 0;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.x) * 31) + Float.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return AnchorUtils.appendAndBuild(new StringBuilder("MoveTo(x=").append(this.x).append(", y="), this.y, ')');
    }
}
