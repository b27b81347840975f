/*
 * Reads and writes a secondary-button style as JSON through Moshi, with two optional keys, "base"
 * and "cancelDialogResume". Both keys hold the same cancel-button container type, so one container
 * adapter, built once in the constructor, handles both fields in each direction.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StepStyles_StepSecondaryButtonComponentStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<StepStyles.StepSecondaryButtonComponentStyle>() {
  /**
   * The order here matters: selectName returns 0 for "base", 1 for "cancelDialogResume" and -1 for
   * anything else, which matches the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "cancelDialogResume")

  private val nullableStepCancelButtonComponentStyleContainerAdapter:
      JsonAdapter<StepStyles.StepCancelButtonComponentStyleContainer?> =
      moshi.adapter<StepStyles.StepCancelButtonComponentStyleContainer?>(StepStyles.StepCancelButtonComponentStyleContainer::class.java,
      emptySet(), "base")

  override fun toString(): String = buildString(66) { append("GeneratedJsonAdapter(StepStyles.StepSecondaryButtonComponentStyle)") }

  override fun fromJson(reader: JsonReader): StepStyles.StepSecondaryButtonComponentStyle {
    reader.beginObject()
    var base: StepStyles.StepCancelButtonComponentStyleContainer? = null
    var cancelDialogResume: StepStyles.StepCancelButtonComponentStyleContainer? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableStepCancelButtonComponentStyleContainerAdapter.fromJson(reader) 
        // This shares the base adapter because the container type is the same; if the key appears
        // twice, the second value replaces the first.
        1 -> cancelDialogResume = nullableStepCancelButtonComponentStyleContainerAdapter.fromJson(reader) 
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the object leave their field null, so an empty object {} gives both base
    // and cancelDialogResume as null.
    return StepStyles.StepSecondaryButtonComponentStyle(
        base = base,
        cancelDialogResume = cancelDialogResume
    )
  }

  override fun toJson(writer: JsonWriter, value: StepStyles.StepSecondaryButtonComponentStyle?) {
    // The parameter is nullable only to fit the JsonAdapter signature; a null style is refused
    // here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableStepCancelButtonComponentStyleContainerAdapter.toJson(writer, value.base)
    writer.name("cancelDialogResume")
    nullableStepCancelButtonComponentStyleContainerAdapter.toJson(writer, value.cancelDialogResume)
    writer.endObject()
  }
}
