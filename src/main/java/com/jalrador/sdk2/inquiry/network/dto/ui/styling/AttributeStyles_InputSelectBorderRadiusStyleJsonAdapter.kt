/*
 * Reads and writes InputSelectBorderRadiusStyle as a JSON object whose one known key, "base",
 * holds a Measurement. fromJson delegates that value to a Measurement adapter and skips every
 * other entry. toJson writes the key back in the same form.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.InputSelectBorderRadiusStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement

@Suppress(names = ["ClassName", "DEPRECATION", "unused"])
public class AttributeStyles_InputSelectBorderRadiusStyleJsonAdapter(moshi: Moshi) : JsonAdapter<InputSelectBorderRadiusStyle>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("base")


  private val nullableMeasurementAdapter: JsonAdapter<Measurement?> =
      moshi.adapter(Measurement::class.java, emptySet(), "base")

  public override fun fromJson(reader: JsonReader): InputSelectBorderRadiusStyle {
    var base: Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "base". Any other name gives -1, and its name and value are both skipped so the
      // reader stays aligned on the next entry.
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InputSelectBorderRadiusStyle(
        base = base
    )
  }

  /**
   * A null style throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: InputSelectBorderRadiusStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  /**
   * 66 = 21 prefix characters + 44 for the type name + 1 closing paren.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectBorderRadiusStyle")
      append(')')
  }
}
