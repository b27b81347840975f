/*
 * Converts an InputTextBorderColorStyle to and from a JSON object with a single optional key,
 * base, whose value is a ComplexElementColor handled by an adapter obtained from the Moshi
 * instance. Any other key in the input is skipped, so extra fields do not fail the read.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.InputTextBorderColorStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.ComplexElementColor
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options

public class AttributeStyles_InputTextBorderColorStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InputTextBorderColorStyle>() {
  private val options: Options = Options.of("base")

  private val nullableComplexElementColorAdapter: JsonAdapter<ComplexElementColor?> =
      moshi.adapter(ComplexElementColor::class.java, emptySet(), "base")

  /**
   * 63 = 21 prefix characters + 41 for the type name + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputTextBorderColorStyle")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): InputTextBorderColorStyle {
    var base: ComplexElementColor? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableComplexElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return InputTextBorderColorStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InputTextBorderColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // base is always written, even when the field is null; what appears for a null field is up to
    // the color adapter.
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
