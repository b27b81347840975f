/*
 * Models errors reported for UI components as a sealed family of Parcelable data classes, and
 * converts them to and from JSON through a hand-written Moshi adapter on the companion. Reading
 * peeks ahead at the object's "type" field to pick a subclass adapter, and writing dispatches on
 * the runtime subclass. Each subclass carries name and type, plus a message that is either a
 * single string or a map of strings.
 */
package com.jalrador.sdk2.inquiry.network.core.dto

import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import kotlinx.parcelize.Parcelize

/**
 * A UI Component error type
 */
sealed class UiComponentError : Parcelable {
    /**
     * The name of the UI Component
     */
    abstract val name: String
    /**
     * The type of the UI Component
     */
    abstract val type: String

    /**
     * Used by fromJson for every "type" value other than the three it matches explicitly.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class UiInputComponentError(
        override val name: String,
        override val type: String,
        val message: String,
    ) : UiComponentError()

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class UiInputAddressComponentError(
        override val name: String,
        override val type: String,
        var message: Map<String, String>,
    ) : UiComponentError()

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class UiInputInternationalDbComponentError(
        override val name: String,
        override val type: String,
        var message: Map<String, String>,
    ) : UiComponentError()
    /**
     * The default type equals the value fromJson matches to choose this class.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class UiGovernmentIdNfcScanComponentError(
        override val name: String,
        override val type: String = "gov_id_nfc",
        var message: Map<String, String>,
    ) : UiComponentError()

    companion object : JsonAdapter<UiComponentError>() {
        @FromJson
        override fun fromJson(reader: JsonReader): UiComponentError? {
            // A new Moshi is built on each call; the subclass adapters come from the generated
            // @JsonClass code.
            val moshi = Moshi.Builder().build()
            // An object with no "type" field yields null.
            val jsonType = getJsonType(reader) ?: return null
            return when (jsonType) {
                "gov_id_nfc" -> moshi.adapter(UiGovernmentIdNfcScanComponentError::class.java).fromJson(reader)
                "input_address" -> moshi.adapter(UiInputAddressComponentError::class.java).fromJson(reader)
                "input_international_db" -> moshi.adapter(UiInputInternationalDbComponentError::class.java).fromJson(reader)
                else -> moshi.adapter(UiInputComponentError::class.java).fromJson(reader)
            }
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: UiComponentError?) {
            val moshi = Moshi.Builder().build()
            when (value) {
                is UiGovernmentIdNfcScanComponentError -> moshi.adapter(UiGovernmentIdNfcScanComponentError::class.java).toJson(writer, value)
                is UiInputAddressComponentError -> moshi.adapter(UiInputAddressComponentError::class.java).toJson(writer, value)
                is UiInputComponentError -> moshi.adapter(UiInputComponentError::class.java).toJson(writer, value)
                is UiInputInternationalDbComponentError -> moshi.adapter(UiInputInternationalDbComponentError::class.java).toJson(writer, value)
                // A null value is written as JSON null.
                null -> writer.nullValue()
            }
        }

        private fun getJsonType(reader: JsonReader): String? {
            // peekJson reads ahead on a copy, so the main reader stays at the object's start and
            // the chosen adapter consumes the whole object.
            reader.peekJson().apply {
                beginObject()
                while (hasNext()) {
                    with(nextName()) {
                        if (this == "type") {
                            // A non-string "type" value makes nextString throw.
                            return nextString()
                        }
                    }
                    // Skips the value of every other key so the next nextName lands on a key; for
                    // {"name":"a","type":"input_address"}, "a" is skipped, then "input_address" is
                    // returned.
                    skipValue()
                }
            }
            return null
        }
    }
}
