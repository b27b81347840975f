package com.jalrador.sdk2.inquiry.steps.ui.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Hand-coded adapter that only reifies two numeric types: a double holding a
 * whole value is read as an Int, any other double stays a double, an Int is
 * kept as is and everything else is read as null.
 */
internal object NumberAdapter {
  @FromJson fun fromJson(reader: JsonReader): Number? =
    reader.readJsonValue().let { jsonValue ->
      when (jsonValue) {
        is Double -> if (jsonValue == jsonValue.toInt().toDouble()) {
          jsonValue.toInt()
        } else {
          jsonValue
        }
        is Int -> jsonValue
        else -> null
      }
    }

  @ToJson fun toJson(writer: JsonWriter, value: Number?) {
    // Values are not written.
  }
}
