/*
 * Extends UnderlineSpan but turns underlining off, so covered text draws without underline.
 */
package com.welsarix.duomobile.duo_4_extensions

import android.text.TextPaint
import android.text.style.UnderlineSpan

class RemoveLinkUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = false
    }
}
