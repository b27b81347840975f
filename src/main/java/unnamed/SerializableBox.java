/*
 * Wraps one Serializable value in a final field set at construction.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableBox
{
	public final Serializable value;
	
	public SerializableBox(final Serializable serializable)
	{
		this.value = serializable;
	}
}
