/*
 * Holds a remediation title and body, built from a reply transaction's response only when that
 * response exists.
 */
package com.welsarix.duokit.model

/**
 * Title and body of instructions on how to remedy a failed transaction.
 */
data class RemediationMessage(
    val remediationTitle: String,
    val remediationBody: String,
) {

    companion object {

        fun fromReplyTransaction(reply: ReplyPushTransaction): RemediationMessage? {
            return reply
                .response
                ?.let {
                    // A response carrying only one of title or body yields null, not a partial
                    // message.
                    if (it.remediationBody != null && it.remediationTitle != null) {
                        RemediationMessage(it.remediationTitle, it.remediationBody)
                    } else {
                        null
                    }
                }
        }
    }
}
