/*
 * Lists the four ways a wearable can answer a transaction.
 */
package com.welsarix.duokit.util

enum class WearableTransactionResponse{
    APPROVE,
    APPROVE_NOTIFICATION,
    DENY,
    DENY_FRAUD
}
