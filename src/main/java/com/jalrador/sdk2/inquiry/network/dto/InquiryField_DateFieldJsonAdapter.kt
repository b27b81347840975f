/*
 * Reads and writes InquiryField.DateField as an object keyed "value" and "type", where value is a
 * nullable string and type must be a non-null string. Parsing goes through a loop that fills
 * locals and a bit mask, then takes one of two construction paths; writing is a straight sequence
 * of both keys.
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
class InquiryField_DateFieldJsonAdapter(
    moshi: li5
) : gj4<InquiryField.DateField>() {

    /**
     * Volatile, so a constructor stored by one thread is visible to others that later take the
     * fallback path.
     */
    @Volatile
    private var constructorRef: Constructor<InquiryField.DateField>? = null

    private val options: kk4 =
        kk4.a("value", "type")

    private val nullableStringAdapter: gj4<String?> =
        moshi.b(String::class.java, emptySet(), "value")

    private val stringAdapter: gj4<String> =
        moshi.b(String::class.java, emptySet(), "type")

    override fun fromJson(reader: mk4): InquiryField.DateField {
        var value: String? = null
        var type: String? = null
        // A clear bit 1 marks "type" as read; bit 0 is never cleared here.
        var mask0 = -1
        reader.c()
        while (reader.i()) {
            when (reader.W(options)) {
                -1 -> {
                    reader.c0()
                    reader.e0()
                }
                0 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // A null from the string adapter fails parsing instead of being stored.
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
            return InquiryField.DateField(
                value = value,
                type = type!!
            )
        } else {
            // The reflective lookup happens once; later fallbacks reuse constructorRef.
            val localConstructor: Constructor<InquiryField.DateField>? = this.constructorRef
            val constructor = localConstructor ?: InquiryField.DateField::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, f99.c
            ).also { this.constructorRef = it }

            return constructor.newInstance(value, type, mask0, null)
        }
    }

    override fun toJson(writer: jl4, value_: InquiryField.DateField?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Output order is fixed, "value" then "type"; a null value is handed to its adapter like
        // any other.
        writer.c()
        writer.l("value")
        nullableStringAdapter.toJson(writer, value_.value)

        writer.l("type")
        stringAdapter.toJson(writer, value_.type)
        writer.h()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InquiryField.DateField)"
}
