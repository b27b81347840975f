/*
 * Converts ErrorLog to and from a JSON object with a single "info" field, using Moshi. When
 * reading, it takes "info" through a String adapter and skips every other field, and when writing
 * it emits only that field. A null ErrorLog is rejected on write.
 */
package com.jalrador.sdk2.inquiry.internal

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Keep
internal class ErrorLogJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorLog>() {
    /**
     * The pre-encoded options make selectName return 0 for "info" and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("info")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "info")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ErrorLog").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorLog {
        // If the object has no "info" field, info stays null.
        var info: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "info" appears more than once, the last value wins.
                0 -> info = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names and their values are both skipped so the reader stays at the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ErrorLog(info)
    }

    override fun toJson(writer: JsonWriter, value: ErrorLog?) {
        // A null ErrorLog throws. Callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        stringAdapter.toJson(writer, value.info)
        writer.endObject()
    }
}
