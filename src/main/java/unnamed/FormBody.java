/*
 * A form-urlencoded request body built from parallel, copied name and value lists that are
 * expected to be already encoded. contentLength and writeTo share writeOrMeasure: a null sink with
 * countBytes true writes into a scratch buffer, which gives the byte count; otherwise it writes
 * straight into the sink's buffer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class FormBody extends RequestBody
{
	public static final MimeType CONTENT_TYPE;
	
	public final List encodedNames;
	
	public final List encodedValues;
	
	@Override
	public final long contentLength()
	{
		return this.writeOrMeasure(null, true);
	}
	
	@Override
	public final MimeType contentType()
	{
		return CONTENT_TYPE;
	}
	
	@Override
	public final void writeTo(final ByteSink sink)
	{
		this.writeOrMeasure(sink, false);
	}
	
	/**
	 * Pairs are joined as name '=' value and separated by '&'. For example, names [a, bc] and
	 * values [1, 2] give "a=1&bc=2", so measuring returns 8. Writing always returns 0.
	 */
	public final long writeOrMeasure(final ByteSink sink, final boolean countBytes)
	{
		final SegmentBuffer buffer;
		if (countBytes)
		{
			buffer = new SegmentBuffer();
		}
		else
		{
			sink.getClass();
			buffer = sink.buffer();
		}
		// Iterates over the names count, so values must hold at least as many entries.
		for (int size = this.encodedNames.size(), i = 0; i < size; ++i)
		{
			if (i > 0)
			{
				buffer.writeByte(38);
			}
			buffer.writeString((String) this.encodedNames.get(i));
			buffer.writeByte(61);
			buffer.writeString((String) this.encodedValues.get(i));
		}
		if (countBytes)
		{
			final long byteCount = buffer.size;
			// The scratch buffer is cleared once counted, so measuring leaves nothing behind.
			buffer.clear();
			return byteCount;
		}
		return 0L;
	}
	
	public FormBody(final ArrayList names, final ArrayList values)
	{
		super();
		names.getClass();
		values.getClass();
		// Immutable copies keep later changes to the caller's lists out of this body.
		this.encodedNames = CollectionUtil.immutableCopy(names);
		this.encodedValues = CollectionUtil.immutableCopy(values);
	}
	
	static
	{
		final Pattern pattern = MimeType.PATTERN;
		CONTENT_TYPE = MimeTypes.parse("application/x-www-form-urlencoded");
	}
}
