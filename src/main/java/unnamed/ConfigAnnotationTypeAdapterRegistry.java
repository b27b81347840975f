/*
 * Loading the class registers a ConfigAnnotation schema with SchemaBuilder, one level deeper than
 * the short variant. The INSTANCE BiConsumer's accept always throws: a NullPointerException from
 * throw null for a null first argument, and a ClassCastException otherwise.
 */
package unnamed;

public final class ConfigAnnotationTypeAdapterRegistry implements BiConsumer
{
	public static final ConfigAnnotationTypeAdapterRegistry INSTANCE = new ConfigAnnotationTypeAdapterRegistry();
	
	static {
		final Class<ConfigAnnotation> aClass = ConfigAnnotation.class;
		// The innermost call wraps IntArgument(1); each outer level indexes the previous wrap with
		// 2, 3, 4 and then 5, and a final wrap encloses it all.
		SchemaBuilder.register(
			SchemaBuilder.wrapConfig(
				aClass,
				SchemaBuilder.indexConfig(
					SchemaBuilder.wrapConfig(
						aClass,
						SchemaBuilder.indexConfig(
							SchemaBuilder.wrapConfig(
								aClass,
								SchemaBuilder.indexConfig(
									SchemaBuilder.wrapConfig(
										aClass,
										SchemaBuilder.indexConfig(SchemaBuilder.wrapConfig(aClass, new IntArgument(1)), 2)
									),
									3
								)
							),
							4
						)
					),
					5
				)
			));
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
