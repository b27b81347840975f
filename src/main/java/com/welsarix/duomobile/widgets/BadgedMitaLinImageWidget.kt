/*
 * Image widget that shows an icon either on its own or layered with a status badge.
 */
package com.welsarix.duomobile.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes

import ja.BadgeStatus
import ja.BadgedMitaLinBaseWidget

class BadgedMitaLinImageWidget(
    context: Context,
    attrs: AttributeSet?,
) : BadgedMitaLinBaseWidget(
        context,
        attrs,
        0,
) {

    /**
     * When status or its badgeIconRes is null, only the solo view gets the icon and both badge
     * views are cleared. Otherwise the bottom view gets the badge, the top view gets the icon, and
     * the solo view is cleared.
     */
    fun setStatusIcons(
        @DrawableRes icon: Int,
        status: BadgeStatus?,
    ) {
        val badgeIcon = status?.badgeIconRes
        badgeIcon?.let { nonNullBadgeIcon ->
            binding.mitaLinTinderClosedBadgedImageBadgeBottom.setImageResource(nonNullBadgeIcon)
            binding.mitaLinTinderClosedBadgedImageBadgeTop.setImageResource(icon)
            binding.mitaLinTinderClosedBadgedImageSolo.setImageDrawable(null)
        }
            ?: run {
                binding.mitaLinTinderClosedBadgedImageBadgeBottom.setImageDrawable(null)
                binding.mitaLinTinderClosedBadgedImageBadgeTop.setImageDrawable(null)
                binding.mitaLinTinderClosedBadgedImageSolo.setImageResource(icon)
            }
    }
}
