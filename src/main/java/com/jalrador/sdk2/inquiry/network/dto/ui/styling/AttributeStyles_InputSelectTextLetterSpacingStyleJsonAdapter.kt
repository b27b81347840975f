/*
 * Converts an InputSelectTextLetterSpacingStyle to and from a JSON object with the optional keys
 * base, label and error, each holding a Measurement. Reading walks the object once, matches each
 * key against options and hands its value to one shared Measurement adapter taken from the Moshi
 * instance. Writing emits the three keys in a fixed order through that same adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.InputSelectTextLetterSpacingStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options

public class AttributeStyles_InputSelectTextLetterSpacingStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InputSelectTextLetterSpacingStyle>() {
  private val options: Options = Options.of("base", "label", "error")

  private val nullableMeasurementAdapter: JsonAdapter<Measurement?> =
      moshi.adapter(Measurement::class.java, emptySet(), "base")

  /**
   * Capacity 71 is the exact output length: 21 for the prefix, 49 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectTextLetterSpacingStyle")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): InputSelectTextLetterSpacingStyle {
    var base: Measurement? = null
    var label: Measurement? = null
    var error: Measurement? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes follow the order in options. A repeated key overwrites the earlier value, and
      // a key that never appears leaves its field null.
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
    return InputSelectTextLetterSpacingStyle(
        base = base,
        label = label,
        error = error
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InputSelectTextLetterSpacingStyle?) {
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
