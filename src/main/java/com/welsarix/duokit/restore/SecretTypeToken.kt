package com.welsarix.duokit.restore

import com.google.gson.reflect.TypeToken

import unnamed.AccountState

/**
 * Captures Map<String, AccountState> at runtime so Gson can rebuild the entries.
 */
class SecretTypeToken : TypeToken<Map<String, AccountState>>()
