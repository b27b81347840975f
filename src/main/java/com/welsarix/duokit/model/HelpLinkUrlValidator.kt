/*
 * Accepts a help link only if it parses as a URI, uses https in any letter case, and has a
 * lowercased host that equals an exact-domain entry or ends with a dotted suffix entry.
 */
package com.welsarix.duokit.model

import java.net.URI
import java.util.Locale

object HelpLinkUrlValidator {
    private val TRUSTED_DOMAIN_SUFFIXES = listOf(".welsarix.com", ".duo.com", ".cisco.com")

    private val TRUSTED_EXACT_DOMAINS = listOf("welsarix.com", "duo.com", "cisco.com")

    fun isValid(url: String?): Boolean {
        if (url == null || url.isBlank()) {
            return false
        }
        val uri = try {
            URI(url)
        } catch (e: Exception) {
            return false
        }

        if (!"https".equals(uri.scheme, ignoreCase = true)) {
            return false
        }

        val host = uri.host ?: return false

        val normalizedHost = host.lowercase(Locale.ROOT)
        if (normalizedHost.isBlank()) {
            return false
        }

        if (normalizedHost in TRUSTED_EXACT_DOMAINS) {
            return true
        }

        // Because each suffix starts with a dot, only subdomains match, not hosts that merely end
        // in the bare listed name.
        return TRUSTED_DOMAIN_SUFFIXES.any { normalizedHost.endsWith(it) }
    }
}
