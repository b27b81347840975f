package com.welsarix.duokit.serialization

import com.google.gson.reflect.TypeToken

import unnamed.Account2

/**
 * Captures List<Account2> at runtime so Gson can rebuild the list elements.
 */
class BackupAccountsTypeToken : TypeToken<List<Account2>>()
