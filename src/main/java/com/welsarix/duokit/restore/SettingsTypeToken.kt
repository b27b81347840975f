/*
 * Gson type token for reading a list of RestorableSettingState values.
 */
package com.welsarix.duokit.restore

import com.google.gson.reflect.TypeToken

import app.prefs.RestorableSettingState

class SettingsTypeToken : TypeToken<List<RestorableSettingState>>()
