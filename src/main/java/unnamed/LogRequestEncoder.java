/*
 * Encodes a log request by writing its event list under the single logRequest field. The request
 * is cast to LogRequestHolder to reach that list.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements ValueEncoder {
	public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

	public static final EncodedField LOG_REQUEST_KEY = EncodedField.of("logRequest");

	@Override
	public final void encode(Object logRequest, Object writer) throws IOException {
		LogRequest request = (LogRequest) logRequest;
		EncoderContext context = (EncoderContext) writer;
		ArrayList logEvents = ((LogRequestHolder) request).logEvents;
		context.add(LOG_REQUEST_KEY, logEvents);
	}
}
