@file:JvmName("LogKt")

package io

/** Logs that the sign-in prompt was shown or answered. */
fun logPrompt() = Analytics.info("logPrompt")

/** Logs a sign-in failure. */
fun logError() = Analytics.logError()

/** Logs a view id that was referenced but not found. */
fun reportMissingView() = Analytics.warn("reportMissingView")
