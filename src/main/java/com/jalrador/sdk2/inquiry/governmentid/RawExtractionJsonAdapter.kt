/*
 * Converts RawExtraction to and from a JSON object with string fields type and value, using one
 * Moshi string adapter for both.
 */
package com.jalrador.sdk2.inquiry.governmentid

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonReaderOptions
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

class RawExtractionJsonAdapter(moshi: Moshi) : JsonAdapter<RawExtraction>() {
  val options: JsonReaderOptions = JsonReaderOptions.of("type", "value")
  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): RawExtraction {
    var type: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index in options, so 0 is type, 1 is value, and -1 is an unknown
      // name whose name and value are both skipped.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, before any missing-field check.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent fields fail here rather than inside the loop; a repeated field keeps its last value.
    return RawExtraction(type = type ?: throw Util.missingProperty("type", "type", reader), value = value ?: throw Util.missingProperty("value__", "value", reader))
  }

  override fun toJson(writer: JsonWriter, value_: RawExtraction?) {
    if (value_ == null) {
      // Nullable writes need the nullSafe wrapper; this adapter rejects null itself.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("RawExtraction").append(')') }
}
