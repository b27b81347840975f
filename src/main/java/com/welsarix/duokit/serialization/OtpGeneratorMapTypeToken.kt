package com.welsarix.duokit.serialization

import com.google.gson.reflect.TypeToken

import app.accounts.OtpGenerator

/**
 * Captures Map<String, OtpGenerator> at runtime so Gson can rebuild the entries.
 */
class OtpGeneratorMapTypeToken : TypeToken<Map<String, OtpGenerator>>()
