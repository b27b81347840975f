/*
 * Encoder singleton whose class load builds a ProtoField annotation for field 1 and then applies
 * tags 2 and 3; accept always throws, NullPointerException for null input and ClassCastException
 * otherwise.
 */
package unnamed;

public final class ConfigAnnotationEncoder implements BiConsumer {
	public static final ConfigAnnotationEncoder INSTANCE = new ConfigAnnotationEncoder();

	static {
		// The built value is not kept.
		SharedHelpers.build(SharedHelpers.annotateField(ProtoField.class, SharedHelpers.withFieldTag(SharedHelpers.annotateField(ProtoField.class, SharedHelpers.withFieldTag(SharedHelpers.annotateField(ProtoField.class, new ProtoFieldImpl(1)), 2)), 3)));
	}

	@Override
	public final void accept(Object obj, Object buffer) {
		if (obj == null) {
			BindingTarget bindingTarget = (BindingTarget) buffer;
			throw null;
		}
		throw new ClassCastException();
	}
}
