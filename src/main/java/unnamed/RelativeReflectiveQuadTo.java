/*
 * A vector path command holding a relative dx/dy offset, compared by value.
 */
package unnamed;

public final class RelativeReflectiveQuadTo extends VectorPathNode
{
	public final float dx;
	
	public final float dy;
	
	public final boolean equals(final Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (!(other instanceof RelativeReflectiveQuadTo))
		{
			return false;
		}
		final RelativeReflectiveQuadTo relativeReflectiveQuadTo = (RelativeReflectiveQuadTo) other;
		// Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f apart, which matches
		// Float.hashCode.
		if (Float.compare(this.dx, relativeReflectiveQuadTo.dx) != 0)
		{
			return false;
		}
		return Float.compare(this.dy, relativeReflectiveQuadTo.dy) == 0;
	}
	
	public final int hashCode()
	{
		// Combines as 31 * hash(dx) + hash(dy).
		final int hash = Float.hashCode(this.dx) * 31;
		return Float.hashCode(this.dy) + hash;
	}
	
	public final String toString()
	{
		final StringBuilder sb = new StringBuilder("RelativeReflectiveQuadTo(dx=");
		sb.append(this.dx);
		sb.append(", dy=");
		// For example, dx 1 and dy 2 print as "RelativeReflectiveQuadTo(dx=1.0, dy=2.0)".
		return StringBuilderUtil.appendAndBuild(sb, this.dy, ')');
	}
	
	public RelativeReflectiveQuadTo(final float dx, final float dy)
	{
		super(1);
		this.dx = dx;
		this.dy = dy;
	}
}
