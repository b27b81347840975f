/*
 * Converts a HorizontalStackGapStyle to and from a JSON object whose only recognised key, "base",
 * holds a single Measurement. Reading builds the style from whatever "base" held, or null. Writing
 * always emits that one key.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi

class AttributeStyles_HorizontalStackGapStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.HorizontalStackGapStyle>() {
  override fun toString(): String = "GeneratedJsonAdapter(${"AttributeStyles.HorizontalStackGapStyle"})"

  /**
   * The options list has one entry, so selectName can only answer 0 or -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
          moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.HorizontalStackGapStyle {
    var base: StyleElements.Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"base": {...}, "x": 1}, the first key sets base and the second takes the -1 branch.
        // The result keeps only base.
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Skipping both the unmatched name and its value lets unknown keys, even nested objects,
          // pass without breaking the loop.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.HorizontalStackGapStyle(
      base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.HorizontalStackGapStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // "base" is written even when the value is null. Whether a JSON null appears then depends on
    // the writer and the field adapter.
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
