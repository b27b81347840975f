/*
 * Maps failure-reason names sent by the server to enum values.
 */
package com.welsarix.duokit.model

/**
 * Enum for failure reasons for origin checks
 */
enum class OriginCheckFailureReason(val urgservName: String) {
    INCORRECT_ORIGIN("incorrect_origin");
    companion object {
        @JvmStatic
        fun fromUrgservName(urgservName: String?): OriginCheckFailureReason? {
            // Returns null for a null or unknown name.
            return entries.singleOrNull { it.urgservName == urgservName }
        }
    }
}
