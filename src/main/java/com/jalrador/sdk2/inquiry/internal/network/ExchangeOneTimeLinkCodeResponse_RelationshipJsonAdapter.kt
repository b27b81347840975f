/*
 * Reads and writes a Relationship JSON object whose only known key is "data", handing the nested
 * value to a RelationshipData adapter obtained from Moshi. fromJson walks the object's names,
 * keeps the "data" value and skips every other key, while toJson writes the "data" field through
 * the same delegate.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ExchangeOneTimeLinkCodeResponse_RelationshipJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeOneTimeLinkCodeResponse.Relationship>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<ExchangeOneTimeLinkCodeResponse.RelationshipData> =
      moshi.adapter<ExchangeOneTimeLinkCodeResponse.RelationshipData>(ExchangeOneTimeLinkCodeResponse.RelationshipData::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): ExchangeOneTimeLinkCodeResponse.Relationship {
    // Stays null when the object has no "data" key, so the Relationship is then built with null
    // data.
    var data: ExchangeOneTimeLinkCodeResponse.RelationshipData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the name's index in options, 0 for "data", or -1 for a name not listed.
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExchangeOneTimeLinkCodeResponse.Relationship(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter,
      value: ExchangeOneTimeLinkCodeResponse.Relationship?) {
    if (value == null) {
      // A null Relationship is rejected here instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.`data`)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(${"ExchangeOneTimeLinkCodeResponse.Relationship"})"
}
