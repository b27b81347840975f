package com.welsarix.duomobile.ui.inline_auth.ping_listener

import unnamed.DurationConversions
import unnamed.TimeUnit2

/**
 * Upper bound on a ping body: 1024 * 4 = 4096 bytes.
 */
private const val MAX_PING_BODY_BYTES = 1024L * 4

// Timeout for listening for pings.
private val LISTEN_TIMEOUT: Long = DurationConversions.toDuration(10, TimeUnit2.SECONDS)
