/*
 * Turns InquiryField.BooleanField into a two-key object of "value" and "type" and back, through
 * one nested adapter per key. fromJson collects each key into a local, records in mask0 whether
 * "type" arrived, then builds through the plain constructor or a cached reflective one. toJson
 * writes both keys in a fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto

import java.lang.reflect.Constructor
import unnamed.f99
import unnamed.gj4
import unnamed.jl4
import unnamed.kk4
import unnamed.li5
import unnamed.mk4

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class InquiryField_BooleanFieldJsonAdapter(
    moshi: li5
) : gj4<InquiryField.BooleanField>() {

    /**
     * Set on the first fallback build and reused after that; racing first calls may each do the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InquiryField.BooleanField>? = null

    private val options: kk4 =
        kk4.a("value", "type")

    private val nullableBooleanAdapter: gj4<Boolean?> =
        moshi.b(Boolean::class.javaObjectType, emptySet(), "value")

    private val stringAdapter: gj4<String> =
        moshi.b(String::class.java, emptySet(), "type")

    override fun fromJson(reader: mk4): InquiryField.BooleanField {
        var value: Boolean? = null
        var type: String? = null
        // Every bit starts set; reading "type" clears bit 1, so -1 and -3 gives -3.
        var mask0 = -1
        reader.c()
        while (reader.i()) {
            when (reader.W(options)) {
                -1 -> {
                    reader.c0()
                    reader.e0()
                }
                0 -> {
                    value = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    // A null "type" throws, so type!! below cannot fail once mask0 is -3.
                    type = stringAdapter.fromJson(reader) ?: throw f99.l(
                        "type",
                        "type",
                        reader
                    )
                    mask0 = mask0 and -3
                }
            }
        }
        reader.e()
        if (mask0 == -3) {
            return InquiryField.BooleanField(
                value = value,
                type = type!!
            )
        } else {
            // Only reached when no "type" key appeared; mask0 is then still -1 and type is null.
            val localConstructor: Constructor<InquiryField.BooleanField>? = this.constructorRef
            val constructor = localConstructor ?: InquiryField.BooleanField::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, f99.c
            ).also { this.constructorRef = it }

            return constructor.newInstance(value, type, mask0, null)
        }
    }

    override fun toJson(writer: jl4, value_: InquiryField.BooleanField?) {
        // Null input throws instead of being written.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.c()
        writer.l("value")
        nullableBooleanAdapter.toJson(writer, value_.value)

        writer.l("type")
        stringAdapter.toJson(writer, value_.type)
        writer.h()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InquiryField.BooleanField)"
}
