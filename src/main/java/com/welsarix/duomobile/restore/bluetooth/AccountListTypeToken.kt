package com.welsarix.duomobile.restore.bluetooth

import com.google.gson.reflect.TypeToken
import oc.x2_2

// Gson type token for the account list received during a transfer
internal class AccountListTypeToken : TypeToken<List<x2_2>>()
