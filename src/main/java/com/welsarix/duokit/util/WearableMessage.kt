/*
 * Envelope for wearable messages; payload is optional and defaults to null.
 */
package com.welsarix.duokit.util

data class WearableMessage(
    val type: WearableMessageType,
    val payload: String? = null,
    val wearableProvidedPasscode: Boolean = false,
)
