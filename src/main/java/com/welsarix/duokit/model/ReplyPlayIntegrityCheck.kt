/*
 * Wraps a reply's status string; only the exact, case-sensitive "OK" passes.
 */
package com.welsarix.duokit.model

data class ReplyPlayIntegrityCheck(
    val stat: String
) {

    fun isOk(): Boolean {
        return stat == "OK"
    }

}
