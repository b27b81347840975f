/*
 * Bundles a wearable's response to one transaction id with its pkey and an optional code.
 */
package com.welsarix.duokit.util

data class WearableTransactionAnswer(
    val id: String,
    val response: WearableTransactionResponse,
    val pkey: String,
    val code: String? = null,
)
