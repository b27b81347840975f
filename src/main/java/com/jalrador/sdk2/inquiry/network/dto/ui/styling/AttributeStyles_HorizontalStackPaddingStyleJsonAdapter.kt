/*
 * Converts a HorizontalStackPaddingStyle to and from a JSON object with a single "base" key that
 * holds a MeasurementSet. fromJson walks the object's keys and keeps "base". toJson writes that
 * key back through the same field adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi

class AttributeStyles_HorizontalStackPaddingStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.HorizontalStackPaddingStyle>() {
  override fun toString(): String = "GeneratedJsonAdapter(${"AttributeStyles.HorizontalStackPaddingStyle"})"

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * A single adapter instance is created up front and reused for every read and write of "base".
   */
  private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
          moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.HorizontalStackPaddingStyle {
    var base: StyleElements.MeasurementSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The value is taken as the field adapter returns it, so a JSON null or a missing key both
        // leave base null.
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          // Any key other than "base" gives -1 and is skipped, name first and then value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.HorizontalStackPaddingStyle(
      base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.HorizontalStackPaddingStyle?) {
    // Callers that may hold a null style must wrap this adapter with nullSafe, as the message
    // says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
