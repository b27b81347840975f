/*
 * Carries Map<String, OtpGenerator> through erasure so Gson can decode that map.
 */
package com.welsarix.duokit.serialization

import app.accounts.OtpGenerator
import com.google.gson.reflect.TypeToken

class AccountSerializerOtpGeneratorMapFromJsonToken : TypeToken<Map<String, OtpGenerator>>()
