/*
 * Registers a schema for ConfigAnnotation when the class loads and exposes one shared encoder
 * instance. Its encode method never returns normally.
 */
package unnamed;

public final class ConfigRegistrar implements ValueEncoder {
	public static final ConfigRegistrar INSTANCE = new ConfigRegistrar();

	static {
		Class<ConfigAnnotation> first = ConfigAnnotation.class;
		Class<ConfigAnnotation> second = ConfigAnnotation.class;
		Class<ConfigAnnotation> third = ConfigAnnotation.class;
		Class<ConfigAnnotation> fourth = ConfigAnnotation.class;
		Class<ConfigAnnotation> fifth = ConfigAnnotation.class;
		// The schema is built from the inside out. The innermost property starts with tag 1, and
		// each enclosing withTag raises it by one, up to 6 on the outermost addProperty.
		SchemaBuilder.registerSchema(SchemaBuilder.addProperty(ConfigAnnotation.class,
				SchemaBuilder.withTag(SchemaBuilder.addProperty(fifth,
				SchemaBuilder.withTag(SchemaBuilder.addProperty(fourth,
				SchemaBuilder.withTag(SchemaBuilder.addProperty(third,
				SchemaBuilder.withTag(SchemaBuilder.addProperty(second,
				SchemaBuilder.withTag(SchemaBuilder.addProperty(first, new PropertyTag(1)), 2)), 3)), 4)), 5)), 6)));
	}

	@Override
	public final void encode(Object obj, Object writer) {
		// A null value reaches throw null, which raises NullPointerException after the writer
		// cast. Any other value raises ClassCastException.
		if (obj == null) {
			EncoderContext context = (EncoderContext) writer;
			throw null;
		}
		throw new ClassCastException();
	}
}
