package com.welsarix.duomobile.wearable

import app.wear.WearableManager
import com.google.android.gms.wearable.WearableListenerService
import com.google.gson.Gson

class HandheldMessageListener : WearableListenerService() {
    /**
     * Both are vals set to null, so they stay null for the instance's lifetime.
     */
    val handler: WearableManager? = null
    val dispatcher: Gson? = null
}
