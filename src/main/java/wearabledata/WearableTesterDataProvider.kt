package wearabledata

import android.content.Context
import android.content.SharedPreferences
import app.feedback.WearConnectionChecker
import app.wear.WearableManager
import clock.Clock

/**
 * What the Wear tester reads and sends: the messages to the watch and its reply ([wearableApi]),
 * the connected watches and their Wear app ([wearableCache]).
 */
class WearableTesterDataProvider(
    val context: Context,
    val wearableApi: WearableManager,
    val wearableCache: WearConnectionChecker,
    val preferences: SharedPreferences,
    val clock: Clock,
)
