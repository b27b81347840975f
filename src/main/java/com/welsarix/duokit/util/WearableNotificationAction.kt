/*
 * Actions a wearable notification can offer; the empty companion allows companion extensions.
 */
package com.welsarix.duokit.util

enum class WearableNotificationAction {
    APPROVE,
    DENY,
    OPEN,
    ENTER_CODE;

    companion object
}
