/*
 * Converts a StepStyles.CombinedStepAlignment to and from a JSON object whose single recognised
 * key, "pendingPage", is handed to a Position adapter taken from the supplied Moshi. The key table
 * and that nested adapter are built once in the constructor and reused by every read and write.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Position
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options

public class StepStyles_CombinedStepAlignmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StepStyles.CombinedStepAlignment>() {
  private val options: Options = Options.of("pendingPage")

  private val nullablePositionAdapter: JsonAdapter<Position?> = moshi.adapter(Position::class.java,
      emptySet(), "pendingPage")

  override fun fromJson(reader: JsonReader): StepStyles.CombinedStepAlignment {
    // Stays null when the key is absent, so an empty object {} reads as an alignment with no
    // pendingPage.
    var pendingPage: Position? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pendingPage = nullablePositionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepStyles.CombinedStepAlignment(
        pendingPage = pendingPage
    )
  }

  override fun toJson(writer: JsonWriter, value_: StepStyles.CombinedStepAlignment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pendingPage")
    nullablePositionAdapter.toJson(writer, value_.pendingPage)
    writer.endObject()
  }

  /**
   * 54 is the exact output length: 21 for "GeneratedJsonAdapter(", 32 for the type name, 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("StepStyles.CombinedStepAlignment").append(')')
    }
}
