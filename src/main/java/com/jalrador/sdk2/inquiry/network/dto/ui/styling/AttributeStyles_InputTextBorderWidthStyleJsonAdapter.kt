/*
 * Converts an InputTextBorderWidthStyle to and from a JSON object whose only known key, base,
 * holds a MeasurementSet. That value is parsed and written by an adapter fetched from the Moshi
 * instance once, at construction, and unknown keys are consumed and ignored on read.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.InputTextBorderWidthStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.MeasurementSet
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options

public class AttributeStyles_InputTextBorderWidthStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InputTextBorderWidthStyle>() {
  private val options: Options = Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<MeasurementSet?> =
      moshi.adapter(MeasurementSet::class.java, emptySet(), "base")

  /**
   * 63 = 21 prefix characters + 41 type-name characters + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputTextBorderWidthStyle")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): InputTextBorderWidthStyle {
    var base: MeasurementSet? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    // Consumes the closing brace so the reader sits after this object; without it, a caller
    // reading the enclosing structure would be out of step.
    reader.endObject()
    return InputTextBorderWidthStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InputTextBorderWidthStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
