/*
 * Converts an InputTextBorderRadiusStyle to and from a JSON object that may carry one key, base,
 * holding a Measurement that is read and written through an adapter taken from the Moshi instance.
 * Reading returns a style with base left null when the key is absent.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.InputTextBorderRadiusStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options

public class AttributeStyles_InputTextBorderRadiusStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InputTextBorderRadiusStyle>() {
  private val options: Options = Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<Measurement?> =
      moshi.adapter(Measurement::class.java, emptySet(), "base")

  /**
   * 64 = 21 for the prefix + 42 for the type name + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputTextBorderRadiusStyle")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): InputTextBorderRadiusStyle {
    var base: Measurement? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If base occurs more than once, the last occurrence wins because each match reassigns the
        // local variable.
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return InputTextBorderRadiusStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InputTextBorderRadiusStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
