/*
 * Parses a byte stream into an instance of the requested class through a Gson JsonReader. When
 * wrapper keys are configured, it first moves the reader onto one of those keys so that parsing
 * starts at the wrapped value.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;

public final class JsonStreamDeserializer implements StreamParser {
  public final JsonSource wrapper;
  public final HashSet wrapperKeys;

  public JsonStreamDeserializer(JsonWrapper wrapper) {
    this.wrapper = (JsonSource) wrapper.source;
    // The keys are copied into a new set, so later changes to the wrapper's collection do not
    // affect this parser.
    this.wrapperKeys = new HashSet<>((Collection) wrapper.wrapperKeys);
  }

  public final Object fromStream(InputStream inputStream, Charset charset, Class cls) {
    GsonJsonSource source = (GsonJsonSource) this.wrapper;
    WrappedJsonParser parser;
    // A null charset means the stream is read as UTF-8.
    if (charset == null) {
      InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
      parser = new WrappedJsonParser(source, new JsonReader(reader));
    } else {
      InputStreamReader reader = new InputStreamReader(inputStream, charset);
      parser = new WrappedJsonParser(source, new JsonReader(reader));
    }
    HashSet keys = this.wrapperKeys;
    if (!keys.isEmpty()) {
      try {
        // One of the keys must be found and must not be followed by END_OBJECT. On failure the
        // parser is closed before the exception is rethrown.
        Checks.checkArgument(
            parser.skipToKey(keys) != null && parser.currentToken != JsonTokenType.END_OBJECT,
            "wrapper key(s) not found: %s", keys);
      } catch (Throwable e) {
        parser.close();
        throw e;
      }
    }
    return parser.parse(cls, true);
  }

}
