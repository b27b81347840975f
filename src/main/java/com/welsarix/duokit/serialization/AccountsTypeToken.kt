package com.welsarix.duokit.serialization

import com.google.gson.reflect.TypeToken

import accounts.OtpAccount

/**
 * Captures List<OtpAccount> at runtime so Gson can rebuild the list elements.
 */
class AccountsTypeToken : TypeToken<List<OtpAccount>>()
