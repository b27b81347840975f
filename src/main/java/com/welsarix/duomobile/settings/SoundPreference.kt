/*
 * Offers three sound choices, showing localized labels while storing fixed English values, so the
 * saved value does not depend on the device language; each label pairs with the value at the same
 * index.
 */
package com.welsarix.duomobile.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import com.welsarix.duomobile.R

class SoundPreference(
    context: Context,
    attrs: AttributeSet?,
) : ListPreference(context, attrs) {

    init {
        entries = arrayOf(
            context.getString(R.string.SILENT_PREF_NAME),
            context.getString(R.string.DUO_TONE_PREF_NAME),
            context.getString(R.string.SYSTEM_SOUND_PREF_NAME),
        )
        entryValues = arrayOf(
            "Silent",
            "Duo Tone",
            "Choose System Sound",
        )
    }
}
