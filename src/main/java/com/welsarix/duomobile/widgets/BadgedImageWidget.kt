package com.welsarix.duomobile.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.accountselect.VerificationResult
import com.welsarix.duomobile.R

/**
 * Widget that layers several images to show an image with an optional badge.
 */
class BadgedImageWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val badgeImage: ImageView
    private val badgedImage: ImageView
    private val plainImage: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_badged_image, this, true)
        badgeImage = findViewById<ImageView>(R.id.badge_image)!!
        badgedImage = findViewById<ImageView>(R.id.badged_image)!!
        plainImage = findViewById<ImageView>(R.id.plain_image)!!
    }

    /**
     * Set the badge images for this view using a resource id.
     *
     * @param images - when it has no badge image, only the given image is shown.
     */
    fun setBadge(@DrawableRes backgroundImageId: Int, images: VerificationResult?) {
        // Exactly one layout is filled, either badge plus background or the plain image. The other
        // is cleared so a reused view shows no stale image.
        val downloadedImageIds = images?.iconRes
        if (downloadedImageIds != null) {
            badgeImage.setImageResource(downloadedImageIds)
            badgedImage.setImageResource(backgroundImageId)
            plainImage.setImageDrawable(null)
        } else {
            badgeImage.setImageDrawable(null)
            badgedImage.setImageDrawable(null)
            plainImage.setImageResource(backgroundImageId)
        }
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}
