package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Creates type adapters for types.
 */
public interface TypeAdapterFactory {

  /**
   * Returns a type adapter for {@code type}.
   */
  JsonAdapter create(GsonContext gson, TypeToken type);
}
