package com.welsarix.duokit.util

/**
 * Values for the type field of WearableMessage, one per message kind.
 */
enum class WearableMessageType {
    SIMPLE_MESSAGE,
    ACCOUNTS,
    TRANSACTIONS,
    ANSWER_TRANSACTION,
    OTP,
    NOTIFICATION,
    DEVICE_INFO,
}
