/*
 * Moshi adapter for CreateInquirySessionResponse.Data. It reads a JSON object whose "id" is a
 * string and whose "attributes" object is parsed by an adapter obtained from Moshi. Both keys are
 * required and must be non-null: an explicit null fails as soon as it is read, and an absent key
 * fails once the object ends. Writing emits the same two keys in a fixed order.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringBuilders

public class CreateInquirySessionResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateInquirySessionResponse.Data>() {
  /**
   * selectName returns 0 for "id", 1 for "attributes" and -1 for any other name, so these indexes
   * must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val attributesAdapter: JsonAdapter<CreateInquirySessionResponse.Attributes> =
      moshi.adapter(CreateInquirySessionResponse.Attributes::class.java, emptySet(), "attributes")

  @Suppress(
      "DEPRECATION",
      "UNUSED_ANONYMOUS_PARAMETER",
      "CAST_NEVER_SUCCEEDS",
      "USELESS_CAST"
  )
  public override fun fromJson(reader: JsonReader): CreateInquirySessionResponse.Data {
    var id: String? = null
    var attributes: CreateInquirySessionResponse.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here through unexpectedNull. If a key appears twice, the last value
        // wins because the variable is simply reassigned.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
            "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value drops unknown entries, so extra server fields do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key reaches here still null. For example, {"id":"x"} alone throws missingProperty
    // for "attributes".
    return CreateInquirySessionResponse.Data(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateInquirySessionResponse.Data?) {
    if (value_ == null) {
      // Null is rejected rather than written; nullable values need the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }

  public override fun toString(): String = StringBuilders.build(55,
      "GeneratedJsonAdapter(CreateInquirySessionResponse.Data)")
}
