package com.welsarix.duomobile.wearable

import app.wear.WearableManager
import nc.i_2
import pg.n_2

class HandheldMessageListener : i_2() {
    /**
     * Both are vals set to null, so they stay null for the instance's lifetime.
     */
    val handler: WearableManager? = null
    val dispatcher: n_2? = null
}
