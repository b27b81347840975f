/*
 * Converts a HorizontalStackMarginStyle to and from a JSON object keyed by "base", whose value is
 * a MeasurementSet. Moshi supplies the adapter that handles that nested set. Unknown keys are
 * ignored when reading, and only "base" is produced when writing.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi

class AttributeStyles_HorizontalStackMarginStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.HorizontalStackMarginStyle>() {
  override fun toString(): String = "GeneratedJsonAdapter(${"AttributeStyles.HorizontalStackMarginStyle"})"

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
          moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.HorizontalStackMarginStyle {
    // Starts as null, so a missing "base" key yields a style whose base is null rather than an
    // error.
    var base: StyleElements.MeasurementSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each matched key hands the reader to the MeasurementSet adapter, which must consume
        // exactly that one value.
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          // Unrecognised keys are dropped along with their values, so the parsed style never
          // carries them.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.HorizontalStackMarginStyle(
      base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.HorizontalStackMarginStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The output object has exactly one member, in the same shape the reader accepts.
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
