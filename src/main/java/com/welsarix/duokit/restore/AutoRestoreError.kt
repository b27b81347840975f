/*
 * Records one failed backup, restore or finalize step with its stack trace.
 */
package com.welsarix.duokit.restore

data class AutoRestoreError(
    val name: String,
    val operation: Operation,
    val description:  String,
    val stackTrace: List<StackTraceElement>,
)
