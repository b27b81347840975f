package com.welsarix.duomobile.restore.bluetooth

import com.google.gson.reflect.TypeToken
import unnamed.TransferredAccount

// Gson type token for the account list received during a transfer
internal class AccountListTypeToken : TypeToken<List<TransferredAccount>>()
