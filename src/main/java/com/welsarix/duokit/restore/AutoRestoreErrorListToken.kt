/*
 * Gson type token for reading a list of AutoRestoreError values.
 */
package com.welsarix.duokit.restore

import com.google.gson.reflect.TypeToken

class AutoRestoreErrorListToken : TypeToken<List<AutoRestoreError>>()
