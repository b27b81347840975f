/*
 * TypeToken subclass that lets Gson decode a List<OtpAccount> despite erasure.
 */
package com.welsarix.duokit.serialization

import accounts.OtpAccount
import com.google.gson.reflect.TypeToken

class AccountSerializerBackupJsonToAccountsToken : TypeToken<List<OtpAccount>>()
