/*
 * Converts InputSelectTextFontSizeStyle to and from a JSON object with keys "base", "label" and
 * "error", each holding a Measurement. fromJson routes every matched value through a single
 * Measurement adapter and skips unknown entries. toJson writes the three keys back in a fixed
 * order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.InputSelectTextFontSizeStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement

@Suppress(names = ["ClassName", "DEPRECATION", "unused"])
public class AttributeStyles_InputSelectTextFontSizeStyleJsonAdapter(moshi: Moshi) : JsonAdapter<InputSelectTextFontSizeStyle>() {
  /**
   * This order fixes the indices 0, 1 and 2 used in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("base", "label", "error")


  private val nullableMeasurementAdapter: JsonAdapter<Measurement?> =
      moshi.adapter(Measurement::class.java, emptySet(), "base")

  public override fun fromJson(reader: JsonReader): InputSelectTextFontSizeStyle {
    var base: Measurement? = null
    var label: Measurement? = null
    var error: Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key leaves its field null, and a repeated key overwrites the earlier value.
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
    return InputSelectTextFontSizeStyle(
        base = base,
        label = label,
        error = error
    )
  }

  /**
   * Null input throws; all three keys are then written, including those whose fields are null.
   */
  public override fun toJson(writer: JsonWriter, value: InputSelectTextFontSizeStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value.base)
    writer.name("label")
    nullableMeasurementAdapter.toJson(writer, value.label)
    writer.name("error")
    nullableMeasurementAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  /**
   * 66 = 21 prefix characters + 44 for the type name + 1 closing paren.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectTextFontSizeStyle")
      append(')')
  }
}
