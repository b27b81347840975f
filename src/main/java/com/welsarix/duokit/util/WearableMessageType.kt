package com.welsarix.duokit.util

/**
 * Values for the type field of WearableMessage, one per message kind. The handheld's listener
 * routes by ordinal (1 accounts, 3 answer, 5 OTP, 7 analytics, 8 device info), so keep the order.
 */
enum class WearableMessageType {
    SIMPLE_MESSAGE,
    ACCOUNTS,
    TRANSACTIONS,
    ANSWER_TRANSACTION,
    NOTIFICATION,
    OTP,
    DEVICE_LOCKED,
    ANALYTICS,
    DEVICE_INFO,
}
