/*
 * Loading the class registers a Marker schema with SchemaBuilder, nested seven levels deep. The
 * INSTANCE BiConsumer's accept throws every time: a NullPointerException via throw null when the
 * first argument is null, and a ClassCastException otherwise.
 */
package unnamed;

public final class MarkerTypeAdapterRegistry implements BiConsumer
{
	public static final MarkerTypeAdapterRegistry INSTANCE = new MarkerTypeAdapterRegistry();
	
	static
	{
		final Class<Marker> aClass = Marker.class;
		// Read from the inside out: Factory2(1) is wrapped, then each wrap is indexed 2 through 7
		// in turn, with a final outer wrap around index 7.
		SchemaBuilder.register(SchemaBuilder.wrapMarker(aClass,
				SchemaBuilder.indexMarker(SchemaBuilder.wrapMarker(aClass,
				SchemaBuilder.indexMarker(SchemaBuilder.wrapMarker(aClass,
				SchemaBuilder.indexMarker(SchemaBuilder.wrapMarker(aClass, SchemaBuilder.indexMarker(SchemaBuilder.wrapMarker(aClass, SchemaBuilder.indexMarker(SchemaBuilder.wrapMarker(aClass, SchemaBuilder.indexMarker(SchemaBuilder.wrapMarker(aClass, new Factory2(1)), 2)), 3)), 4)), 5)), 6)), 7)));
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
