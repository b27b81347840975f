/*
 * Converts the entries of a d_2 into an Android LocaleList, then wraps it in a LocaleSpan or sets
 * it as a text paint's locales.
 */
package locale

import a2.e_2
import android.os.LocaleList
import android.text.style.LocaleSpan
import z1.a_2
import z1.d_2

object LocaleSpanFactory {

    fun createLocaleSpan(localeList: d_2): Any {
        // Each entry's a must be an a_2, or the cast throws ClassCastException.
        val locales = localeList.a
            .map { locale -> (locale.a as a_2).a }
            .toTypedArray()
        return LocaleSpan(LocaleList(*locales))
    }

    fun applyTextLocales(textPaint: e_2, localeList: d_2) {
        val locales = localeList.a
            .map { locale -> (locale.a as a_2).a }
            .toTypedArray()
        textPaint.textLocales = LocaleList(*locales)
    }
}
