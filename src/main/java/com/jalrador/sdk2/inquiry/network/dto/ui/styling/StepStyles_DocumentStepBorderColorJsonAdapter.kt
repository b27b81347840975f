/*
 * Reads and writes a StepStyles.DocumentStepBorderColor as a JSON object with one "imagePreview"
 * key, delegating the colour value to a SimpleElementColor adapter from the supplied Moshi. Any
 * other key is skipped on read, and a written object always holds exactly that one key.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.SimpleElementColor
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options

public class StepStyles_DocumentStepBorderColorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StepStyles.DocumentStepBorderColor>() {
  private val options: Options = Options.of("imagePreview")

  private val nullableSimpleElementColorAdapter: JsonAdapter<SimpleElementColor?> =
      moshi.adapter(SimpleElementColor::class.java, emptySet(), "imagePreview")

  override fun fromJson(reader: JsonReader): StepStyles.DocumentStepBorderColor {
    var imagePreview: SimpleElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imagePreview = nullableSimpleElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Name and value must both be consumed, or the next selectName would land on the
          // leftover value instead of a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepStyles.DocumentStepBorderColor(
        imagePreview = imagePreview
    )
  }

  override fun toJson(writer: JsonWriter, value_: StepStyles.DocumentStepBorderColor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imagePreview")
    nullableSimpleElementColorAdapter.toJson(writer, value_.imagePreview)
    writer.endObject()
  }

  /**
   * 56 matches the output length: 21 for the prefix, 34 for the type name, 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("StepStyles.DocumentStepBorderColor").append(')')
    }
}
