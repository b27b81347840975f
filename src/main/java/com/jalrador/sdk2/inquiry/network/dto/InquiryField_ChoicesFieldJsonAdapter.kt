/*
 * Maps InquiryField.ChoicesField to and from an object with a nullable string "value" and a
 * required string "type". fromJson reads keys into locals in any order, lets the last duplicate
 * win, and chooses a constructor from the mask0 bits; toJson emits "value" then "type".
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
class InquiryField_ChoicesFieldJsonAdapter(
    moshi: li5
) : gj4<InquiryField.ChoicesField>() {

    @Volatile
    private var constructorRef: Constructor<InquiryField.ChoicesField>? = null

    private val options: kk4 =
        kk4.a("value", "type")

    /**
     * Uses the same String class as stringAdapter below; only the declared nullability differs.
     */
    private val nullableStringAdapter: gj4<String?> =
        moshi.b(String::class.java, emptySet(), "value")

    private val stringAdapter: gj4<String> =
        moshi.b(String::class.java, emptySet(), "type")

    override fun fromJson(reader: mk4): InquiryField.ChoicesField {
        var value: String? = null
        var type: String? = null
        var mask0 = -1
        reader.c()
        while (reader.i()) {
            when (reader.W(options)) {
                -1 -> {
                    // Result -1 leaves value and type untouched, and the loop goes on.
                    reader.c0()
                    reader.e0()
                }
                0 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw f99.l(
                        "type",
                        "type",
                        reader
                    )
                    // -1 and -3 is -3, clearing bit 1; a repeated "type" clears the same bit
                    // again.
                    mask0 = mask0 and -3
                }
            }
        }
        reader.e()
        // Reached when only "type" was read as well as when both keys were, so value may still be
        // null.
        if (mask0 == -3) {
            return InquiryField.ChoicesField(
                value = value,
                type = type!!
            )
        } else {
            val localConstructor: Constructor<InquiryField.ChoicesField>? = this.constructorRef
            val constructor = localConstructor ?: InquiryField.ChoicesField::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, f99.c
            ).also { this.constructorRef = it }

            // Arguments follow the constructor looked up above: value, type, the mask -1, and
            // null.
            return constructor.newInstance(value, type, mask0, null)
        }
    }

    override fun toJson(writer: jl4, value_: InquiryField.ChoicesField?) {
        // A null ChoicesField is rejected, and nothing is written for it.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.c()
        writer.l("value")
        nullableStringAdapter.toJson(writer, value_.value)

        writer.l("type")
        stringAdapter.toJson(writer, value_.type)
        writer.h()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InquiryField.ChoicesField)"
}
