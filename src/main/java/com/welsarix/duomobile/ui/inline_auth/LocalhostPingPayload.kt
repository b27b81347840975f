/*
 * Carries one string, txid, and nothing else.
 */
package com.welsarix.duomobile.ui.inline_auth

class LocalhostPingPayload(
    val txid: String
)
