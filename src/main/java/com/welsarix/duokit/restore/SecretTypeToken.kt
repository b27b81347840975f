package com.welsarix.duokit.restore

import com.google.gson.reflect.TypeToken

import app.accounts.OtpGenerator

/**
 * Captures Map<String, OtpGenerator> at runtime so Gson can rebuild the entries.
 */
class SecretTypeToken : TypeToken<Map<String, OtpGenerator>>()
