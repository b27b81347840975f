/*
 * Encoder singleton that declares a "clsId" field descriptor on class load; accept always throws,
 * NullPointerException for null input and ClassCastException otherwise.
 */
package unnamed;

public final class ClsIdEncoder implements BiConsumer {
	public static final ClsIdEncoder INSTANCE = new ClsIdEncoder();

	static {
		FieldDescriptor.of("clsId");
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
