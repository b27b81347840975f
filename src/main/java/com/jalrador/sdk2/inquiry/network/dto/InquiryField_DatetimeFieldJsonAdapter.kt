/*
 * Serializes InquiryField.DatetimeField, holding an optional string "value" and a required string
 * "type", to and from a two-key object. fromJson walks the keys, stores each in a local, and
 * checks mask0 after the loop to choose between the primary constructor and a reflectively found
 * four-argument one kept in constructorRef. toJson has no branches beyond its null check.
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
class InquiryField_DatetimeFieldJsonAdapter(
    moshi: li5
) : gj4<InquiryField.DatetimeField>() {

    @Volatile
    private var constructorRef: Constructor<InquiryField.DatetimeField>? = null

    private val options: kk4 =
        kk4.a("value", "type")

    private val nullableStringAdapter: gj4<String?> =
        moshi.b(String::class.java, emptySet(), "value")

    private val stringAdapter: gj4<String> =
        moshi.b(String::class.java, emptySet(), "type")

    override fun fromJson(reader: mk4): InquiryField.DatetimeField {
        var value: String? = null
        var type: String? = null
        // Example: with "type" read, -1 and -3 = -3 and the direct path runs; without it mask0
        // stays -1.
        var mask0 = -1
        reader.c()
        while (reader.i()) {
            when (reader.W(options)) {
                -1 -> {
                    // Branch -1 changes neither local nor mask0.
                    reader.c0()
                    reader.e0()
                }
                0 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // Missing and null differ here: an absent "type" leaves mask0 at -1, while a
                    // null one throws.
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
            return InquiryField.DatetimeField(
                value = value,
                type = type!!
            )
        } else {
            val localConstructor: Constructor<InquiryField.DatetimeField>? = this.constructorRef
            // getDeclaredConstructor also finds a non-public constructor, matched by these four
            // parameter types.
            val constructor = localConstructor ?: InquiryField.DatetimeField::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, f99.c
            ).also { this.constructorRef = it }

            return constructor.newInstance(value, type, mask0, null)
        }
    }

    override fun toJson(writer: jl4, value_: InquiryField.DatetimeField?) {
        // Rejects null up front, so the writer receives no partial object.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.c()
        writer.l("value")
        nullableStringAdapter.toJson(writer, value_.value)

        writer.l("type")
        stringAdapter.toJson(writer, value_.type)
        writer.h()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InquiryField.DatetimeField)"
}
