package com.welsarix.duokit.serialization

import com.google.gson.reflect.TypeToken

import unnamed.AccountState

/**
 * Captures Map<String, AccountState> at runtime so Gson can rebuild the entries.
 */
class OtpGeneratorMapTypeToken : TypeToken<Map<String, AccountState>>()
