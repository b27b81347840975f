/*
 * Loading the class registers a ConfigAnnotation schema with SchemaBuilder. The INSTANCE
 * BiConsumer's accept throws in every case: a NullPointerException from throw null when the first
 * argument is null, otherwise a ClassCastException.
 */
package unnamed;

public final class ConfigAnnotationShortTypeAdapterRegistry implements BiConsumer
{
	public static final ConfigAnnotationShortTypeAdapterRegistry INSTANCE = new ConfigAnnotationShortTypeAdapterRegistry();
	
	static {
		final Class<ConfigAnnotation> aClass = ConfigAnnotation.class;
		// Built inside out: IntArgument(1) is wrapped, then indexed 2, wrapped, indexed 3, and so
		// on up to index 4, before the outermost wrap.
		SchemaBuilder.register(SchemaBuilder.wrapConfig(aClass, SchemaBuilder.indexConfig(SchemaBuilder.wrapConfig(aClass, SchemaBuilder.indexConfig(SchemaBuilder.wrapConfig(aClass, SchemaBuilder.indexConfig(SchemaBuilder.wrapConfig(aClass, new IntArgument(1)), 2)), 3)), 4)));
	}
	
	@Override
	public final void accept(Object object, Object object2)
	{
		if (object == null)
		{
			object2 = (BindingTarget) object2;
			throw null;
		}
		throw new ClassCastException();
	}
}
