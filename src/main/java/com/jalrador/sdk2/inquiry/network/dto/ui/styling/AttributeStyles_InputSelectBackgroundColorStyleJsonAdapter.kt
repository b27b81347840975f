/*
 * Converts InputSelectBackgroundColorStyle to and from a JSON object whose only known key is
 * "base", which holds a ComplexElementColor. fromJson keeps the value under "base" and skips every
 * other name and its value, then builds the style. toJson writes the single key back through the
 * same color adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.InputSelectBackgroundColorStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.ComplexElementColor

@Suppress(names = ["ClassName", "DEPRECATION", "unused"])
public class AttributeStyles_InputSelectBackgroundColorStyleJsonAdapter(moshi: Moshi) : JsonAdapter<InputSelectBackgroundColorStyle>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("base")


  private val nullableComplexElementColorAdapter: JsonAdapter<ComplexElementColor?> =
      moshi.adapter(ComplexElementColor::class.java, emptySet(), "base")

  public override fun fromJson(reader: JsonReader): InputSelectBackgroundColorStyle {
    var base: ComplexElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields 0 for "base" and -1 for any other name. A repeated "base" overwrites the
      // earlier value, and an absent one leaves base null.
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
    return InputSelectBackgroundColorStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, value: InputSelectBackgroundColorStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  /**
   * Capacity 69 is the exact output length: 21 prefix characters, 47 for the type name and 1 for
   * the closing paren.
   */
  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectBackgroundColorStyle")
      append(')')
  }
}
