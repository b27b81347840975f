/*
 * Converts a HorizontalStackBorderWidthStyle to and from a JSON object with one key, "base". The
 * MeasurementSet under that key is read and written by a field adapter that Moshi supplies when
 * this adapter is constructed, so parsing and writing share it.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi

class AttributeStyles_HorizontalStackBorderWidthStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.HorizontalStackBorderWidthStyle>() {
  override fun toString(): String = "GeneratedJsonAdapter(${"AttributeStyles.HorizontalStackBorderWidthStyle"})"

  /**
   * selectName returns a key's position in this list, so "base" gives 0 and any other name gives
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
          moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.HorizontalStackBorderWidthStyle {
    var base: StyleElements.MeasurementSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "base" appears twice, the later value overwrites the earlier one; if it never
        // appears, base stays null.
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          // After a -1 match the name has not been consumed, so the name is skipped before its
          // value. This leaves the reader at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.HorizontalStackBorderWidthStyle(
      base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.HorizontalStackBorderWidthStyle?) {
    // A null style is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
