/*
 * Reads and writes a primary-button style as JSON through Moshi, with two optional keys, "base"
 * and "cancelDialogClose". Both keys hold the same container type, so one container adapter, built
 * once in the constructor, serves both fields in fromJson and toJson.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StepStyles_StepPrimaryButtonComponentStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<StepStyles.StepPrimaryButtonComponentStyle>() {
  /**
   * The order here matters: selectName returns 0 for "base", 1 for "cancelDialogClose" and -1 for
   * any other key, which matches the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "cancelDialogClose")

  private val nullableStepSubmitButtonComponentStyleContainerAdapter:
      JsonAdapter<StepStyles.StepSubmitButtonComponentStyleContainer?> =
      moshi.adapter<StepStyles.StepSubmitButtonComponentStyleContainer?>(StepStyles.StepSubmitButtonComponentStyleContainer::class.java, emptySet(), "base")

  override fun toString(): String = buildString(64) { append("GeneratedJsonAdapter(StepStyles.StepPrimaryButtonComponentStyle)") }

  override fun fromJson(reader: JsonReader): StepStyles.StepPrimaryButtonComponentStyle {
    reader.beginObject()
    var base: StepStyles.StepSubmitButtonComponentStyleContainer? = null
    var cancelDialogClose: StepStyles.StepSubmitButtonComponentStyleContainer? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableStepSubmitButtonComponentStyleContainerAdapter.fromJson(reader) 
        // This uses the same adapter as base because both values share one container type; a later
        // duplicate key overwrites the earlier value.
        1 -> cancelDialogClose = nullableStepSubmitButtonComponentStyleContainerAdapter.fromJson(reader) 
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input leaves its field null, so {"base": {...}} alone gives
    // cancelDialogClose = null.
    return StepStyles.StepPrimaryButtonComponentStyle(
        base = base,
        cancelDialogClose = cancelDialogClose
    )
  }

  override fun toJson(writer: JsonWriter, value: StepStyles.StepPrimaryButtonComponentStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names go to the writer on every call, in the options order, whether or not the matching
    // value is null.
    writer.beginObject()
    writer.name("base")
    nullableStepSubmitButtonComponentStyleContainerAdapter.toJson(writer, value.base)
    writer.name("cancelDialogClose")
    nullableStepSubmitButtonComponentStyleContainerAdapter.toJson(writer, value.cancelDialogClose)
    writer.endObject()
  }
}
