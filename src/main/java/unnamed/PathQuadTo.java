/*
 * Holds the four final coordinates of one quadratic curve segment and compares, hashes and prints
 * them by value, so two segments with the same points act as equal keys.
 */
package unnamed;

/**
 * Path node for a quadratic bezier curve to the point [x2], [y2]
 * using the control point [x1], [y1].
 */
public final class PathQuadTo extends la6
{

    public final float x1;

    public final float y1;

    public final float x2;

    public final float y2;

    public PathQuadTo(float x1, float y1, float x2, float y2)
    {
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(!(obj instanceof PathQuadTo))
        {
            return false;
        }
        PathQuadTo quadTo = (PathQuadTo) obj;
        // Float.compare instead of == makes NaN equal to NaN and keeps 0.0f and -0.0f apart, which
        // matches Float.hashCode, so equal nodes hash alike.
        if(Float.compare(x1, quadTo.x1) != 0)
        {
            return false;
        }
        if(Float.compare(y1, quadTo.y1) != 0)
        {
            return false;
        }
        if(Float.compare(x2, quadTo.x2) != 0)
        {
            return false;
        }
        if(Float.compare(y2, quadTo.y2) != 0)
        {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        int hash = Float.hashCode(x1);
        // Folds the coordinates in the order x1, y1, x2, y2, with 31 as the multiplier given to
        // uv1.g.
        int        hashWithY1     = uv1.g(hash * 31, y1, 31);
        int        hashWithX2    = uv1.g(hashWithY1, x2, 31);
        return Float.hashCode(y2) + hashWithX2;
    }

    @Override
    public final String toString()
    {
        // Output takes the form QuadTo(x1=1.0, y1=2.0, x2=3.0, y2=4.0), with dv0.n finishing it
        // from y2 and the closing parenthesis.
        StringBuilder sb = new StringBuilder("QuadTo(x1=");
        sb.append(x1);
        sb.append(", y1=");
        sb.append(y1);
        sb.append(", x2=");
        sb.append(x2);
        sb.append(", y2=");
        return dv0.n(sb, y2, ')');
    }
}
