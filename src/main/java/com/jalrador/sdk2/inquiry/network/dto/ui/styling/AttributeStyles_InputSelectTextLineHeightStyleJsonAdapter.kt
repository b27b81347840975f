/*
 * Converts an InputSelectTextLineHeightStyle to and from a JSON object whose optional keys base,
 * label and error each hold a Measurement. One Measurement adapter from the Moshi instance serves
 * all three keys in both directions, and fields are filled only from keys found in the input.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.InputSelectTextLineHeightStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options

public class AttributeStyles_InputSelectTextLineHeightStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InputSelectTextLineHeightStyle>() {
  private val options: Options = Options.of("base", "label", "error")

  private val nullableMeasurementAdapter: JsonAdapter<Measurement?> =
      moshi.adapter(Measurement::class.java, emptySet(), "base")

  /**
   * Capacity 68 matches the result exactly: 21 characters of prefix, 46 of type name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectTextLineHeightStyle")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): InputSelectTextLineHeightStyle {
    var base: Measurement? = null
    var label: Measurement? = null
    var error: Measurement? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        1 -> label = nullableMeasurementAdapter.fromJson(reader)
        2 -> error = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return InputSelectTextLineHeightStyle(
        base = base,
        label = label,
        error = error
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InputSelectTextLineHeightStyle?) {
    // A null style is rejected rather than written as JSON null; callers that need null written
    // use nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.name("label")
    nullableMeasurementAdapter.toJson(writer, value_.label)
    writer.name("error")
    nullableMeasurementAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
