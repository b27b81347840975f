/*
 * Reports whether a push service reply succeeded or was malformed.
 */
package com.welsarix.duokit.model

interface PushServiceResponse {
    val isOk: Boolean
    val isMalformed: Boolean
}
