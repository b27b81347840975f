/*
 * Carries the List<OtpAccount> type argument so Gson can decode account lists.
 */
package com.welsarix.duokit.serialization

import accounts.OtpAccount
import com.google.gson.reflect.TypeToken

class AccountSerializerJsonToAccountsToken : TypeToken<List<OtpAccount>>()
