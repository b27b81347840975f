package com.welsarix.duomobile.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import unnamed.BadgeImages
import unnamed.BindingWidget

/**
 * Widget that layers several images to show an image with an optional badge.
 */
class BadgedImageWidget(context: Context, attrs: AttributeSet?) : BindingWidget(context, attrs) {

    /**
     * Set the badge images for this view using a resource id.
     *
     * @param images - when it has no badge image, only the given image is shown.
     */
    fun setBadgeImages(@DrawableRes backgroundImageId: Int, images: BadgeImages?) {
        // Exactly one layout is filled, either badge plus background or the plain image. The other
        // is cleared so a reused view shows no stale image.
        val downloadedImageIds = images?.badgeImageId
        if (downloadedImageIds != null) {
            binding.badgeImage.setImageResource(downloadedImageIds)
            binding.badgedImage.setImageResource(backgroundImageId)
            binding.plainImage.setImageDrawable(null)
        } else {
            binding.badgeImage.setImageDrawable(null)
            binding.badgedImage.setImageDrawable(null)
            binding.plainImage.setImageResource(backgroundImageId)
        }
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}
