/*
 * A key whose equality and hash depend only on its int value.
 */
package unnamed;

import java.util.Arrays;

public final class IntKey
{
	public final int value;
	
	public final boolean equals(final Object o)
	{
		// The two null-to-null comparisons are always true, so equality reduces to equal values.
		return o == this || (o instanceof IntKey && this.value == ((IntKey) o).value && ObjectComparison.areEqual(null, null) && ObjectComparison.areEqual(null, null));
	}
	
	public final int hashCode()
	{
		// The other three hashed entries are constant, so equal values always hash alike.
		return Arrays.hashCode(new Object[]{this.value, Boolean.FALSE, null, null});
	}
	
	public IntKey(final int value)
	{
		this.value = value;
	}
}
