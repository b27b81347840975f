/*
 * Reads and writes a background-image style as JSON through Moshi, using one optional key, "base".
 * The key table and the container adapter are built once in the constructor and shared by every
 * fromJson and toJson call, so both directions convert the nested value the same way.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StepStyles_StepBackgroundImageStyleJsonAdapter(moshi: Moshi) : JsonAdapter<StepStyles.StepBackgroundImageStyle>() {
  /**
   * selectName returns 0 for "base" and -1 for any key that is not in this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableStepBackgroundImageStyleContainerAdapter: 
      JsonAdapter<StepStyles.StepBackgroundImageStyleContainer?> =
      moshi.adapter<StepStyles.StepBackgroundImageStyleContainer?>(StepStyles.StepBackgroundImageStyleContainer::class.java, emptySet(), "base")

  override fun toString(): String = buildString(57) { append("GeneratedJsonAdapter(StepStyles.StepBackgroundImageStyle)") }

  override fun fromJson(reader: JsonReader): StepStyles.StepBackgroundImageStyle {
    reader.beginObject()
    var base: StepStyles.StepBackgroundImageStyleContainer? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableStepBackgroundImageStyleContainerAdapter.fromJson(reader) 
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If there is no "base" key, base stays null, so {} gives a style whose base is null; if the
    // key repeats, the last value is kept.
    return StepStyles.StepBackgroundImageStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value: StepStyles.StepBackgroundImageStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableStepBackgroundImageStyleContainerAdapter.toJson(writer, value.base)
    writer.endObject()
  }
}
