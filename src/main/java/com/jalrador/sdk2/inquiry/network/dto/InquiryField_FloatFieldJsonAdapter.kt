/*
 * Handles InquiryField.FloatField, whose "value" is a nullable Float and whose "type" is a
 * required string, converting it to and from a two-key object. The read path gathers keys into
 * locals in any order and then constructs; the write path always emits both keys.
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
class InquiryField_FloatFieldJsonAdapter(
    moshi: li5
) : gj4<InquiryField.FloatField>() {

    @Volatile
    private var constructorRef: Constructor<InquiryField.FloatField>? = null

    private val options: kk4 =
        kk4.a("value", "type")

    /**
     * Float's javaObjectType is the boxed class, so this adapter's result can be null.
     */
    private val nullableFloatAdapter: gj4<Float?> =
        moshi.b(Float::class.javaObjectType, emptySet(), "value")

    private val stringAdapter: gj4<String> =
        moshi.b(String::class.java, emptySet(), "type")

    override fun fromJson(reader: mk4): InquiryField.FloatField {
        var value: Float? = null
        var type: String? = null
        // Only bit 1 is ever cleared, so mask0 ends as either -1 or -3.
        var mask0 = -1
        reader.c()
        while (reader.i()) {
            when (reader.W(options)) {
                -1 -> {
                    reader.c0()
                    reader.e0()
                }
                0 -> {
                    value = nullableFloatAdapter.fromJson(reader)
                }
                1 -> {
                    // A later duplicate "type" overwrites an earlier one.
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
            // type!! holds because this branch needs bit 1 cleared, which only follows a non-null
            // read.
            return InquiryField.FloatField(
                value = value,
                type = type!!
            )
        } else {
            val localConstructor: Constructor<InquiryField.FloatField>? = this.constructorRef
            val constructor = localConstructor ?: InquiryField.FloatField::class.java.getDeclaredConstructor(
                Float::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, f99.c
            ).also { this.constructorRef = it }

            // The boxed Float, possibly null, goes in first to match Float::class.javaObjectType
            // in the lookup.
            return constructor.newInstance(value, type, mask0, null)
        }
    }

    override fun toJson(writer: jl4, value_: InquiryField.FloatField?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.c()
        writer.l("value")
        // value_.value may be null; the nullable adapter receives it unchanged.
        nullableFloatAdapter.toJson(writer, value_.value)

        writer.l("type")
        stringAdapter.toJson(writer, value_.type)
        writer.h()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InquiryField.FloatField)"
}
