/*
 * Loading the class sets DEFAULT_LEVEL to 0 and registers BatchEncoder.INSTANCE on a new
 * EncoderRegistryBuilder for both this class and BatchedRequest.
 */
package unnamed;

public abstract class SerializerRegistry2
{
	public static final int DEFAULT_LEVEL;
	
	static {
		DEFAULT_LEVEL = 0;
		final EncoderRegistryBuilder builder = new EncoderRegistryBuilder();
		final Class<SerializerRegistry2> aClass = SerializerRegistry2.class;
		final BatchEncoder encoder = BatchEncoder.INSTANCE;
		builder.registerEncoder(aClass, encoder);
		builder.registerEncoder(BatchedRequest.class, encoder);
	}
}
