/*
 * Gson reads the captured Map<String, OtpGenerator> type from this TypeToken subclass.
 */
package com.welsarix.duokit.restore

import app.accounts.OtpGenerator
import com.google.gson.reflect.TypeToken

class ThirdPartySecretRestoreHandlerRunToken : TypeToken<Map<String, OtpGenerator>>()
