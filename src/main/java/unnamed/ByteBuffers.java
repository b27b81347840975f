/*
 * Holds a shared zero-length big-endian buffer and a copy helper. The helper copies length bytes
 * from source at sourceOffset into destination at destinationOffset, and it never moves either
 * buffer's position or limit.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ByteBuffers
{
	public static final ByteBuffer EMPTY_BUFFER;
	
	public static final void copyBytes(final ByteBuffer source, final ByteBuffer destination, final int sourceOffset, final int length, final int destinationOffset)
	{
		// Fails at once on a null destination.
		destination.getClass();
		// The direct array copy is used only when both buffers are array-backed and writable;
		// arrayOffset maps buffer indices to array indices.
		if (source.hasArray() && destination.hasArray() && !source.isReadOnly() && !destination.isReadOnly())
		{
			System.arraycopy(source.array(), source.arrayOffset() + sourceOffset, destination.array(), destination.arrayOffset() + destinationOffset, length);
		}
		else
		{
			// Otherwise duplicates are repositioned, so the callers' buffers keep their own
			// position and limit.
			final ByteBuffer sourceView = source.duplicate();
			((Buffer) sourceView).position(sourceOffset);
			((Buffer) sourceView).limit(sourceOffset + length);
			final ByteBuffer destinationView = destination.duplicate();
			((Buffer) destinationView).position(destinationOffset);
			destinationView.put(sourceView);
		}
	}
	
	static {
		final ByteBuffer allocate = ByteBuffer.allocate(0);
		allocate.getClass();
		EMPTY_BUFFER = allocate.order(ByteOrder.BIG_ENDIAN);
	}
}
