/*
 * Base for reading one object from a Gson JsonReader and writing one to a JsonWriter.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public abstract class JsonAdapter {
	public abstract Object read(JsonReader jsonReader);

	public abstract void write(JsonWriter jsonWriter, Object value);
}
