/*
 * Base for Drive API requests that sends an optional JSON body and builds an HttpException with
 * readable details from a response. The constructor builds the body with buildContent before
 * calling the superclass, and keeps the raw object for getJsonContent. newExceptionOnError reads
 * the response body. For a JSON body it looks for the "error" field, which may be a string or an
 * object parsed into GoogleJsonError. For any other body it copies the whole text. The setters
 * return this so calls can be chained.
 */
package unnamed;

import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonErrorContainer;
import com.google.api.services.drive.Drive;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public abstract class AbstractDriveRequest extends ApiClientRequest {
    private final Object jsonContent;

    public AbstractDriveRequest(Drive drive, String str, String str2, Object jsonContent, Class cls) {
        super(drive, str, str2, buildContent(drive, jsonContent), cls);
        this.jsonContent = jsonContent;
    }

    /**
     * Static so it can run inside the super(...) argument list before the instance exists; null
     * content gives a null body, so the request is sent without one.
     */
    private static JsonRequestBody buildContent(Drive drive, Object jsonContent) {
        if (jsonContent == null) {
            return null;
        }
        JsonRequestBody content = new JsonRequestBody(drive.getJsonFactory(), jsonContent);
        // Wrap the body in "data" only when the parser expects wrapper keys
        content.wrapperKey = !Collections.unmodifiableSet(drive.getObjectParser().wrapperKeys).isEmpty() ? "data" : null;
        return content;
    }

    public JsonApiClient getJsonClient() {
        // Narrows the client held by the superclass; a client that is not a JsonApiClient throws
        // ClassCastException here.
        return (JsonApiClient) super.getAbstractGoogleClient();
    }

    public Object getJsonContent() {
        return this.jsonContent;
    }

    @Override
    public HttpException newExceptionOnError(HttpResponse2 response) {
        JsonCodec jsonFactory = getJsonClient().getJsonFactory();
        // The builder starts from the status code and message, and from the headers held in the
        // request's responseHeaders field.
        HttpExceptionBuilder builder = new HttpExceptionBuilder(response.statusCode, response.statusMessage, response.request.responseHeaders);
        jsonFactory.getClass();
        GoogleJsonError details = null;
        String detailString = null;
        try {
            String contentType = response.contentType;
            boolean json = false;
            // Only a non-success status with a content type can be parsed as JSON; a success
            // status or a missing content type goes to the raw-text branch.
            if (!StatusCodes.isSuccess(response.statusCode) && contentType != null) {
                ContentMediaType expected = new ContentMediaType("application/json; charset=UTF-8");
                ContentMediaType actual = new ContentMediaType(contentType);
                // Only type and subtype are compared, so "application/json" with any charset
                // parameter, or none, matches; a body must also be present.
                json = expected.type.equalsIgnoreCase(actual.type) && expected.subType.equalsIgnoreCase(actual.subType) && response.getContent() != null;
            }
            if (json) {
                JsonStreamParser parser = null;
                try {
                    InputStream content = response.getContent();
                    // Assumes the codec is a StreamingJsonFactory; any other codec fails with
                    // ClassCastException, which the IOException handlers do not catch.
                    StreamingJsonFactory streamingFactory = (StreamingJsonFactory) jsonFactory;
                    parser = new JsonStreamParser(streamingFactory, new JsonReader(new InputStreamReader(content, StandardCharsets.UTF_8)));
                    JsonTokenType token = parser.currentToken;
                    // Moves to the first token if the parser has not started; an empty body yields
                    // null and skips detail extraction.
                    if ((token == null ? parser.nextToken() : token) != null) {
                        // After skipping to the "error" key, a string value becomes the detail
                        // text, an object is parsed into details and pretty-printed, and any other
                        // token leaves both null.
                        parser.skipToKey(Collections.singleton("error"));
                        JsonTokenType current = parser.currentToken;
                        if (current == JsonTokenType.VALUE_STRING) {
                            detailString = parser.currentText;
                        } else if (current == JsonTokenType.START_OBJECT) {
                            details = (GoogleJsonError) parser.parseAndClose(GoogleJsonError.class);
                            detailString = details.toPrettyString();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // If the parser was never built, the response content is discarded with
                    // ignore(); if details were parsed, parseAndClose has already closed the
                    // stream; otherwise the parser is closed here.
                    if (parser == null) {
                        response.ignore();
                    } else if (details == null) {
                        parser.close();
                    }
                }
            } else {
                InputStream content = response.getContent();
                if (content == null) {
                    // With no body the detail is empty, so the message gets no separator or
                    // content.
                    detailString = "";
                } else {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    StreamCopier.copy(content, out, true);
                    // The body bytes are decoded with the response's own charset.
                    detailString = out.toString(response.getContentCharset().name());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The detail is appended after a line separator, and stored as the exception content, only
        // when it is non-empty.
        StringBuilder message = HttpExceptionMessages.compute(response);
        if (!StringChecks.isNullOrEmpty(detailString)) {
            message.append(SystemStrings.LINE_SEPARATOR);
            message.append(detailString);
            builder.content = detailString;
        }
        builder.message = message.toString();
        // details stays null unless the "error" field held an object.
        return new HttpException(builder, details);
    }

    public final void queue(RequestBatch batch, BatchCallback callback) throws IOException {
        // Batch failures are parsed as GoogleJsonErrorContainer.
        queue(batch, GoogleJsonErrorContainer.class, callback);
    }

    public AbstractDriveRequest setField(String str, Object obj) {
        super.setFieldValue(str, obj);
        return this;
    }

    public AbstractDriveRequest disableGZipContent(boolean z) {
        super.setDisableGZipContent(z);
        return this;
    }

    public AbstractDriveRequest withRequestHeaders(RequestHeaders headers) {
        super.setRequestHeaders(headers);
        return this;
    }
}
