/*
 * Gson type token for a map from string keys to untyped values.
 */
package com.welsarix.duokit.restore

import com.google.gson.reflect.TypeToken

class RestoredFlagToken: TypeToken<Map<String, Any>>()
