package app.feedback

import android.graphics.Bitmap

/**
 * Draws a generated logo for an account that has none: the name's initial on a background colour.
 */
interface LogoCreator {
    fun createLogo(name: String, textColor: Int?): Bitmap
}
