package app.feedback

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings

/**
 * A utility class for providing haptic feedback to the user.
 */
class HapticHelper(
    private val context: Context,
) {
    /**
     * Read once per instance; the branches below compare it against API levels.
     */
    private val sdkVersion = Build.VERSION.SDK_INT

    /**
     * Perform haptic feedback based on type of the feedback
     * @param feedbackType The type of feedback to perform.
     */
    fun performFeedback(
        feedbackType: FeedbackConstant,
    ) {
        // Pre-Android 13 and User disabled Haptic Feedback in System Setting
        if (sdkVersion < 33 &&
            Settings.System.getInt(context.contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 0 ) {
            // Below API 33 a missing setting counts as disabled because of the 0 default; from 33
            // on the setting is not read at all.
            return
        }

        // Get the default vibrator.
        val vibrator: Vibrator =
            if (sdkVersion >= Build.VERSION_CODES.S) {
                // VibratorManager exists only from API 31 (S); older devices fall back to the
                // deprecated service.
                val vibratorManager =
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

        // Create the appropriate vibration effect.
        val vibrationEffect: VibrationEffect =
            when (feedbackType) {
                // Used as an expression, this when must cover every FeedbackConstant, so a new
                // constant needs its own branch.
                FeedbackConstant.PRIMITIVE_THUD ->
                    VibrationEffect.createPredefined(
                        VibrationEffect.EFFECT_CLICK,
                    )
                FeedbackConstant.PRIMITIVE_CREAK ->
                    VibrationEffect.createPredefined(
                        VibrationEffect.EFFECT_HEAVY_CLICK,
                    )
            }

        // Play the vibration effect on the supported device.
        vibrator.vibrate(vibrationEffect)
    }
}
