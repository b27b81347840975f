/*
 * Converts a LocalImageFillColorStyle to and from a JSON object with the optional keys base and
 * background, both SimpleElementColor values. A single SimpleElementColor adapter from the Moshi
 * instance is reused for both keys. On read it runs after each key is matched by its position in
 * options, and on write it runs in the fixed order base, then background.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.LocalImageFillColorStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.SimpleElementColor
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options

public class AttributeStyles_LocalImageFillColorStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LocalImageFillColorStyle>() {
  private val options: Options = Options.of("base", "background")

  private val nullableSimpleElementColorAdapter: JsonAdapter<SimpleElementColor?> =
      moshi.adapter(SimpleElementColor::class.java, emptySet(), "base")

  /**
   * 62 = 21 for the prefix + 40 for the type name + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.LocalImageFillColorStyle")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): LocalImageFillColorStyle {
    var base: SimpleElementColor? = null
    var background: SimpleElementColor? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Following options, 0 is base and 1 is background. For input holding only a background key,
      // just background is set and base stays null.
      when (reader.selectName(options)) {
        0 -> base = nullableSimpleElementColorAdapter.fromJson(reader)
        1 -> background = nullableSimpleElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return LocalImageFillColorStyle(
        base = base,
        background = background
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LocalImageFillColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value_.base)
    writer.name("background")
    nullableSimpleElementColorAdapter.toJson(writer, value_.background)
    writer.endObject()
  }
}
