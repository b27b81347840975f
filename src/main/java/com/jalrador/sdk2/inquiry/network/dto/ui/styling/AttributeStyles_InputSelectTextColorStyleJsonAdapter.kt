/*
 * Converts InputSelectTextColorStyle to and from a JSON object whose keys "value", "placeholder",
 * "label" and "error" each hold a ComplexElementColor. fromJson matches names by index and decodes
 * each value through one shared color adapter. It builds the style only after the object closes.
 * toJson writes all four keys in that same order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.InputSelectTextColorStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.ComplexElementColor

@Suppress(names = ["ClassName", "DEPRECATION", "unused"])
public class AttributeStyles_InputSelectTextColorStyleJsonAdapter(moshi: Moshi) : JsonAdapter<InputSelectTextColorStyle>() {
  /**
   * The indices 0 to 3 in fromJson follow this order, so reordering the names here changes which
   * field each key fills.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("value", "placeholder", "label", "error")


  /**
   * The same adapter decodes and encodes all four keys.
   */
  private val nullableComplexElementColorAdapter: JsonAdapter<ComplexElementColor?> =
      moshi.adapter(ComplexElementColor::class.java, emptySet(), "value")

  public override fun fromJson(reader: JsonReader): InputSelectTextColorStyle {
    var value_: ComplexElementColor? = null
    var placeholder: ComplexElementColor? = null
    var label: ComplexElementColor? = null
    var error: ComplexElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An absent key leaves its field null, a duplicate keeps its last value, and unknown names
      // fall to -1 and are skipped.
      when (reader.selectName(options)) {
        0 -> value_ = nullableComplexElementColorAdapter.fromJson(reader)
        1 -> placeholder = nullableComplexElementColorAdapter.fromJson(reader)
        2 -> label = nullableComplexElementColorAdapter.fromJson(reader)
        3 -> error = nullableComplexElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InputSelectTextColorStyle(
        value = value_,
        placeholder = placeholder,
        label = label,
        error = error
    )
  }

  public override fun toJson(writer: JsonWriter, value: InputSelectTextColorStyle?) {
    // A null style throws rather than producing JSON null, so callers with nullable values need
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All four keys are written even when their fields are null.
    writer.name("value")
    nullableComplexElementColorAdapter.toJson(writer, value.value)
    writer.name("placeholder")
    nullableComplexElementColorAdapter.toJson(writer, value.placeholder)
    writer.name("label")
    nullableComplexElementColorAdapter.toJson(writer, value.label)
    writer.name("error")
    nullableComplexElementColorAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  /**
   * 63 = 21 prefix characters + 41 for the type name + 1 closing paren.
   */
  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectTextColorStyle")
      append(')')
  }
}
