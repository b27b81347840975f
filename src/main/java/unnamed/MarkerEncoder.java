/*
 * Encoder singleton whose class load builds a ProtoTag annotation from 1 and then applies tags 2
 * and 3; accept always throws, NullPointerException for null input and ClassCastException
 * otherwise.
 */
package unnamed;

public final class MarkerEncoder implements BiConsumer {
	public static final MarkerEncoder INSTANCE = new MarkerEncoder();

	static {
		// The built value is not kept.
		SharedHelpers.build(SharedHelpers.annotate(ProtoTag.class, SharedHelpers.withTag(SharedHelpers.annotate(ProtoTag.class, SharedHelpers.withTag(SharedHelpers.annotate(ProtoTag.class, new ProtoTagImpl(1)), 2)), 3)));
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
