/*
 * Converts InputRadioGroupTextColorStyle to and from a JSON object with Moshi, where each of the
 * keys "base", "description" and "error" holds a SimpleElementColor. fromJson matches each name
 * against a prebuilt option list and passes the value to one shared color adapter. It builds the
 * style only after the object closes. toJson writes the same three keys back in a fixed order
 * through that adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.InputRadioGroupTextColorStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.SimpleElementColor

@Suppress(names = ["ClassName", "DEPRECATION", "unused"])
public class AttributeStyles_InputRadioGroupTextColorStyleJsonAdapter(moshi: Moshi) : JsonAdapter<InputRadioGroupTextColorStyle>() {
  /**
   * selectName returns a position in this list, so the 0, 1 and 2 branches in fromJson depend on
   * this exact order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("base", "description", "error")


  private val nullableSimpleElementColorAdapter: JsonAdapter<SimpleElementColor?> =
      moshi.adapter(SimpleElementColor::class.java, emptySet(), "base")

  public override fun fromJson(reader: JsonReader): InputRadioGroupTextColorStyle {
    var base: SimpleElementColor? = null
    var description: SimpleElementColor? = null
    var error: SimpleElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key missing from the input leaves its variable null, and a key that appears twice keeps
      // its last value.
      when (reader.selectName(options)) {
        0 -> base = nullableSimpleElementColorAdapter.fromJson(reader)
        1 -> description = nullableSimpleElementColorAdapter.fromJson(reader)
        2 -> error = nullableSimpleElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InputRadioGroupTextColorStyle(
        base = base,
        description = description,
        error = error
    )
  }

  public override fun toJson(writer: JsonWriter, value: InputRadioGroupTextColorStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its field is null; how a null color comes out is left to the
    // shared adapter and the writer.
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value.base)
    writer.name("description")
    nullableSimpleElementColorAdapter.toJson(writer, value.description)
    writer.name("error")
    nullableSimpleElementColorAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  /**
   * 67 is the exact output length: 21 prefix characters, 45 for the type name and 1 for the
   * closing paren.
   */
  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputRadioGroupTextColorStyle")
      append(')')
  }
}
