/*
 * Singleton that writes a LogEventRecord into a BindingTarget as logSource, then logEventDropped.
 * Each descriptor carries an unmodifiable annotation map from LogEvent.class to a ProtoAnnotation:
 * tag 1 for logSource and tag 2 for logEventDropped.
 */
package unnamed;

import java.io.IOException;

public final class LogRecordEncoder implements BiConsumer {
	public static final LogRecordEncoder INSTANCE = new LogRecordEncoder();

	public static final FieldDescriptor LOG_SOURCE_KEY = new FieldDescriptor("logSource",
		ExceptionUtilsKt.unmodifiable(ExceptionUtilsKt.annotationMap(LogEvent.class, new ProtoAnnotation(1))));

	public static final FieldDescriptor LOG_EVENT_DROPPED_KEY = new FieldDescriptor("logEventDropped",
		ExceptionUtilsKt.unmodifiable(ExceptionUtilsKt.annotationMap(LogEvent.class, new ProtoAnnotation(2))));

	@Override
	public final void accept(Object obj, Object buffer) throws IOException {
		// A non-LogEventRecord object or a non-BindingTarget buffer fails here with
		// ClassCastException before anything is added.
		LogEventRecord record = (LogEventRecord) obj;
		BindingTarget bindingTarget = (BindingTarget) buffer;
		bindingTarget.add(LOG_SOURCE_KEY, record.logSource);
		bindingTarget.add(LOG_EVENT_DROPPED_KEY, record.logEventDropped);
	}
}
