/*
 * writeTo copies the stream from openStream into the output through StreamUtils.copy, passing
 * closeOnFinish as the close flag, then flushes the output.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Simple {@link StreamContent} that sends data from a provided {@link InputStream}. */
public abstract class StreamBody implements StreamContent {
	public String contentType;

	public boolean closeOnFinish = true;

	/**
	 * setContentType is an overridable call made before subclass fields are initialised; getType
	 * returns whatever it stored in contentType, or null if it stored nothing.
	 */
	public StreamBody(String contentType) {
		setContentType(contentType);
	}

	@Override
	public final void writeTo(OutputStream output) throws IOException {
		boolean close = closeOnFinish;
		StreamUtils.copy(openStream(), output, close);
		output.flush();
	}

	public abstract InputStream openStream();

	public abstract void setContentType(String contentType);

	@Override
	public final String getType() {
		return contentType;
	}
}
