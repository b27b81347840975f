/*
 * Derives two spaced forms of a passcode; the half split puts an odd extra digit right, so "12345"
 * becomes "12 345".
 */
package com.welsarix.duokit.util

data class WearableOtp(
    val isTotp: Boolean,
    private val passcode: String,
    val exp: Long?,
    val pkey: String,
) {
    val formattedPasscode = run {
        val mid = passcode.length / 2
        passcode.substring(0, mid) + ' ' + passcode.substring(mid)
    }
    /**
     * split("") keeps empty ends, so "123" gives " 1 2 3 ".
     */
    val accessiblePasscode = passcode.split("").joinToString(" ")
}
