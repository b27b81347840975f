/*
 * Loading the class registers a TargetType schema with SchemaBuilder. The shared INSTANCE serves
 * as the BiConsumer, but its accept always throws: a NullPointerException from throw null when the
 * first argument is null, and a ClassCastException otherwise.
 */
package unnamed;

public final class TargetTypeAdapterRegistry implements BiConsumer
{
	public static final TargetTypeAdapterRegistry INSTANCE = new TargetTypeAdapterRegistry();
	
	static {
		final Class<TargetType> aClass = TargetType.class;
		// The innermost call wraps SchemaOption(1). Each outer level indexes the wrap below it,
		// counting from 2 up to 7, and wraps the result again, giving seven wraps in all.
		SchemaBuilder.register(
			SchemaBuilder.wrapTarget(
				aClass,
				SchemaBuilder.indexTarget(
					SchemaBuilder.wrapTarget(
						aClass,
						SchemaBuilder.indexTarget(
							SchemaBuilder.wrapTarget(
								aClass,
								SchemaBuilder.indexTarget(
									SchemaBuilder.wrapTarget(
										aClass,
										SchemaBuilder.indexTarget(
											SchemaBuilder.wrapTarget(
												aClass,
												SchemaBuilder.indexTarget(
													SchemaBuilder.wrapTarget(
														aClass,
														SchemaBuilder.indexTarget(
															SchemaBuilder.wrapTarget(aClass, new SchemaOption(1)),
															2
														)
													),
													3
												)
											),
											4
										)
									),
									5
								)
							),
							6
						)
					),
					7
				)
			));
	}
	
	@Override
	public final void accept(Object object, Object object2)
	{
		// The cast before throw null has no effect on the outcome.
		if (object == null)
		{
			object2 = (BindingTarget) object2;
			throw null;
		}
		throw new ClassCastException();
	}
}
