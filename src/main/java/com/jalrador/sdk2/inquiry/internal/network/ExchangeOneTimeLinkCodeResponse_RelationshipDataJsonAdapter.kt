/*
 * Moshi adapter for ExchangeOneTimeLinkCodeResponse.RelationshipData, whose "type" and "id"
 * strings are both optional. Unlike a required-field adapter, it turns an absent key or a JSON
 * null into a null property without throwing. One String adapter reads and writes both fields, and
 * unknown keys are skipped.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringBuilders

public class ExchangeOneTimeLinkCodeResponse_RelationshipDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeOneTimeLinkCodeResponse.RelationshipData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

  /**
   * A single String adapter serves both "type" and "id", since the two properties share the same
   * type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Suppress(
      "DEPRECATION",
      "UNUSED_ANONYMOUS_PARAMETER",
      "CAST_NEVER_SUCCEEDS",
      "USELESS_CAST"
  )
  public override fun fromJson(reader: JsonReader): ExchangeOneTimeLinkCodeResponse.RelationshipData {
    var type: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so {"id":"7"} produces type = null and id = "7".
        0 -> type = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names and their values are discarded so that extra keys do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExchangeOneTimeLinkCodeResponse.RelationshipData(
        type = type,
        id = id
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ExchangeOneTimeLinkCodeResponse.RelationshipData?) {
    if (value_ == null) {
      // Only the object itself must be non-null here; its fields may be null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  public override fun toString(): String = StringBuilders.build(70,
      "GeneratedJsonAdapter(ExchangeOneTimeLinkCodeResponse.RelationshipData)")
}
