/*
 * Holds a map from field name to InquiryField and writes it to JSON through a companion Moshi
 * adapter. Each entry becomes a key whose value is the field's bare value, not a typed wrapper
 * object. A null map is written as JSON null, and a multi-choice field becomes an array.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.jalrador.sdk2.inquiry.network.dto.InquiryField

internal class InquiryFieldMap(val fields: Map<String, InquiryField>) {

    companion object : JsonAdapter<InquiryFieldMap>() {
        @FromJson
        override fun fromJson(reader: JsonReader): InquiryFieldMap {
            TODO("Not yet implemented")
        }

        @ToJson
        override fun toJson(
            writer: JsonWriter,
            value: InquiryFieldMap?
        ) {
            if (value == null) {
                writer.nullValue()
                return
            }

            writer.beginObject()
            // Entries are written in the map's iteration order, name first and then value; for
            // example, a string field holding "Ana" under key "name" produces "name":"Ana".
            value.fields.forEach { (key, field) ->
                writer.name(key)
                // The key has already been written when the Unknown branch throws, so the writer
                // is left partway through the object.
                when (field) {
                    is InquiryField.StringField -> writer.value(field.value)
                    is InquiryField.IntegerField -> writer.value(field.value)
                    is InquiryField.BooleanField -> writer.value(field.value)
                    is InquiryField.DatetimeField -> writer.value(field.value)
                    is InquiryField.DateField -> writer.value(field.value)
                    is InquiryField.FloatField -> writer.value(field.value)
                    is InquiryField.ChoicesField -> writer.value(field.value)
                    is InquiryField.MultiChoicesField -> {
                        writer.beginArray()
                        // Even when the list is null, beginArray and endArray still run, so the
                        // output is [] rather than null.
                        field.value?.forEach {
                            writer.value(it)
                        }
                        writer.endArray()
                    }
                    is InquiryField.Unknown -> throw IllegalStateException("Attempted to write field with type `Unknown`.")
                }
            }
            writer.endObject()
        }
    }
}
