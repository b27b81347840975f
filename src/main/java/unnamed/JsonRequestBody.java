/*
 * Request body that writes one value as JSON and declares the content type "application/json;
 * charset=UTF-8". writeTo takes the charset from the media type's parameters and wraps the stream
 * in a Gson JsonWriter. It then serializes the value through JsonGeneratorAdapter, nesting it
 * under rootName when one is set.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TreeMap;

public final class JsonRequestBody extends HttpContentBase {
    public String rootName;
    public final JsonWrapper serializer;
    public final Object value;

    public JsonRequestBody(JsonWrapper serializer, Object value) {
        super("application/json; charset=UTF-8");
        // The getClass calls throw NullPointerException right away for a null serializer or value,
        // instead of failing later in writeTo.
        serializer.getClass();
        this.serializer = serializer;
        value.getClass();
        this.value = value;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        ContentType mediaType = this.mediaType;
        Charset contentTypeCharset;
        // Use the charset parameter of the content type, ISO-8859-1 when there is none
        if (mediaType != null) {
            TreeMap parameters = mediaType.parameters;
            Locale locale = Locale.US;
            String charsetName = (String) parameters.get("charset".toLowerCase(locale));
            contentTypeCharset = null;
            // A charset parameter of UTF-8 gives UTF-8 and a missing one gives ISO-8859-1; a name
            // that Charset.forName rejects throws here rather than falling back.
            if ((charsetName == null ? null : Charset.forName(charsetName)) != null) {
                String charsetName2 = (String) parameters.get("charset".toLowerCase(locale));
                if (charsetName2 != null) {
                    contentTypeCharset = Charset.forName(charsetName2);
                }
            } else {
                contentTypeCharset = StandardCharsets.ISO_8859_1;
            }
        } else {
            contentTypeCharset = StandardCharsets.ISO_8859_1;
        }

        ((GsonContext) serializer).getClass();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, contentTypeCharset);

        JsonWriter jsonWriter = new JsonWriter(outputStreamWriter);
        JsonGeneratorAdapter generator = new JsonGeneratorAdapter(jsonWriter);
        // With rootName "data" the output is {"data": value}; with a null rootName the value is
        // written bare.
        if (rootName != null) {
            jsonWriter.beginObject();
            jsonWriter.name(rootName);
        }
        generator.serialize(value, false);
        if (rootName != null) {
            jsonWriter.endObject();
        }
        // This is the only flush, and OutputStreamWriter buffers characters; the caller's stream
        // is left open.
        generator.flush();
    }
}
