package com.welsarix.duokit.safetynet
class SafetyNetService : android.app.Service() { override fun onBind(i: android.content.Intent?) = null }
