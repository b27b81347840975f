/*
 * Subclassing TypeToken keeps List<RestorableSettingState> past erasure, so Gson can build it.
 */
package com.welsarix.duokit.restore

import app.prefs.RestorableSettingState
import com.google.gson.reflect.TypeToken

class SettingsBackupHandlerRestoreSettingsToSharedPreferencesToken :
    TypeToken<List<RestorableSettingState>>()
