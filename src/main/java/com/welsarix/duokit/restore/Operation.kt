/*
 * Tags which auto-restore step an AutoRestoreError came from.
 */
package com.welsarix.duokit.restore

enum class Operation{
    BACKUP,
    RESTORE,
    FINALIZE,
}
