/*
 * Converts an InputCheckboxLetterSpacingStyle to and from a JSON object with three optional
 * Measurement keys: "base", "description" and "error". fromJson reads keys in any order into three
 * local variables and builds the style once the object closes. toJson writes the three keys in a
 * fixed order. A single Measurement adapter handles all three because they share one type.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi

class AttributeStyles_InputCheckboxLetterSpacingStyleJsonAdapter(moshi: Moshi) :
        JsonAdapter<AttributeStyles.InputCheckboxLetterSpacingStyle>() {
  override fun toString(): String =
          "GeneratedJsonAdapter(${"AttributeStyles.InputCheckboxLetterSpacingStyle"})"

  /**
   * The order here fixes the indices that selectName returns: "base" gives 0, "description" gives
   * 1 and "error" gives 2. Reordering this list requires changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "description", "error")

  /**
   * This adapter is shared by all three keys, not only by the "base" key it was requested for.
   */
  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
          moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.InputCheckboxLetterSpacingStyle {
    // All three locals start as null, so any key missing from the input stays null in the result.
    var base: StyleElements.Measurement? = null
    var description: StyleElements.Measurement? = null
    var error: StyleElements.Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"error": {...}, "extra": 1, "base": {...}}, the branches run in the order 2, then
        // -1, then 0. description stays null.
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        1 -> description = nullableMeasurementAdapter.fromJson(reader)
        2 -> error = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // An unknown key is skipped, both name and value, so extra members never stop the object
          // from being read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputCheckboxLetterSpacingStyle(
      base = base,
      description = description,
      error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputCheckboxLetterSpacingStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written as "base", "description", "error" regardless of the order they were read
    // in.
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.name("description")
    nullableMeasurementAdapter.toJson(writer, value_.description)
    writer.name("error")
    nullableMeasurementAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
