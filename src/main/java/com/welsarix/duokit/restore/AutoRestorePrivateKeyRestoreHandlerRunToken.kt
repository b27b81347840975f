/*
 * Subclassing TypeToken keeps the Map<String, String> type argument for Gson.
 */
package com.welsarix.duokit.restore

import com.google.gson.reflect.TypeToken

class AutoRestorePrivateKeyRestoreHandlerRunToken : TypeToken<Map<String, String>>()
