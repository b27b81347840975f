/*
 * Renders the government ID photo review screen by copying a ReviewState onto the views held in a
 * ReviewHolder. The constructor sets up the footer text and the hint animation once. After that,
 * each bindReview call resolves images and overlay resources, builds four ReviewCallback listeners
 * that route button, navigation and footer events back to the model, and applies optional styling.
 * The holder stores remoteImage and showingProgress between calls, so repeated binds do not render
 * the remote hint image again or restart the progress transition. Styling only runs when the model
 * carries a style.
 */
package unnamed

import android.graphics.Color
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.view.ViewGroup
import com.welsarix.duomobile.R
import com.jalrador.sdk2.inquiry.governmentid.c0
import com.jalrador.sdk2.inquiry.network.dto.ui.components.RemoteImage
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements
import kotlin.math.ceil

class GovernmentIdReviewRenderer(val binding: ReviewHolder) : ViewBinder<ReviewState> {

    companion object {
        @JvmField
        val captureHintText = ReviewRendererFactory(4)
    }

    /**
     * Runs once per renderer, so the footer link setup and the hint animation color setup are not
     * repeated on every bind.
     */
    init {
        val views = binding.views
        LinkSupport.addLinks(views.footerText, 15)

        val lottieViewToPhotoViewSpringAdapter = views.hintAnimation
        val colorPrimary = Color.parseColor("#43957D")
        // Passes the literal color parsed above together with the theme's colorPrimary, resolved
        // from the root view's context; the same literal reappears in the style branch paired with
        // the style fill color.
        lottieViewToPhotoViewSpringAdapter.i(
            colorPrimary,
            views.root.context.colorFromAttribute(R.attr.colorPrimary),
        )
    }

    /**
     * Forwards to bindReview; viewState is only used later, for status bar styling.
     */
    override fun bind(view: ReviewState, viewState: ViewState2) {
        bindReview(view, viewState)
    }

    /**
     * May run many times on the same holder, so several steps compare against state stored on the
     * holder or on views before redoing work.
     */
    fun bindReview(renderModel: ReviewState, viewState: ViewState2) {
        val instructionsText = renderModel.instructionsText
        val useAnotherPhotoText = renderModel.useAnotherPhotoText
        val title = renderModel.title
        val primaryButtonText = renderModel.primaryButtonText
        val proceedButtonLabelText = renderModel.proceedButtonLabelText
        val retakeButtonLabelText = renderModel.retakeButtonLabelText
        val hintText = renderModel.hintText
        val capturePageHeaderIcon = renderModel.capturePageHeaderIcon
        val holder = binding
        val v = holder.views
        val context = v.root.context
        val createBitmapDecoder = renderModel.createBitmapDecoder
        // Supplies captureHintImageResId and captureHintAnimationResId, which are used further
        // down for the overlay image and the fallback animation.
        val overlayResources = c0.b(context, capturePageHeaderIcon, createBitmapDecoder)
        val capturePage = renderModel.capturePage
        // A remote hint image only exists when the model has a capture page; null sends control to
        // the local animation branch further down.
        val captureHintIconConfig: RemoteImage? = if (capturePage != null) {
            CapturePageImages.remoteImage(capturePage, renderModel.captureSide, createBitmapDecoder)
        } else {
            null
        }
        val validLegacyDoc = renderModel.validLegacyDoc
        val capturePageHeaderIconConfig2 = renderModel.capturePageHeaderIconConfig2
        val showProgress = renderModel.showProgress
        val style = renderModel.style
        val animationKey = renderModel.animationKey
        val axis = renderModel.axis
        // The index picks the callback's role: 0 feeds the submit button, 1 the retake button and
        // the first navigation action, 2 the second navigation action, and 3 the footer links.
        val proceedPhotoListener = ReviewCallback(renderModel, 0)
        val useAnotherPhotoListener = ReviewCallback(renderModel, 1)
        val sublistener2 = ReviewCallback(renderModel, 2)
        val textView = ReviewCallback(renderModel, 3)

        // On the first bind the toggle is unchecked, so it is checked and BindingTask is posted to
        // the root's message queue; later binds take the else branch with AnimationLoadedListener
        // instead.
        if (!v.reviewToggle.isChecked) {
            v.reviewToggle.isChecked = true
            v.root.post(BindingTask(v, 5))
        } else {
            v.hintAnimation.c(AnimationLoadedListener(v, 0))
        }

        // Reload the captured image only when its path changed
        val photoView = v.capturedImage
        // The cast gives null when no tag is set, so the first bind always queues a load; a later
        // bind with the same useAnotherPhotoText skips it.
        if (photoView.getTag(R.id.pi2_last_image_path) as? String != useAnotherPhotoText) {
            ViewCallbacks.afterLayout(
                photoView,
                ImageLoadTask(v, useAnotherPhotoText, instructionsText, 2)
            )
        }

        v.captureHintLabel.text = title
        // isBlank hides both lock views for empty or whitespace-only text such as "  ".
        v.lockIcon.visibility = if (primaryButtonText.isBlank()) View.GONE else View.VISIBLE
        v.lockMessage.visibility = if (primaryButtonText.isBlank()) View.GONE else View.VISIBLE
        v.lockMessage.text = primaryButtonText
        v.submitButton.text = proceedButtonLabelText
        v.retakeButton.text = retakeButtonLabelText
        v.titleLabel.text = hintText
        // Uses isEmpty, unlike the lock views above, so a whitespace-only hint still leaves the
        // title visible.
        v.titleLabel.visibility = if (v.titleLabel.text.isEmpty()) View.GONE else View.VISIBLE
        // Theme-driven frame background; the style branch below replaces it when a style is
        // present.
        v.imageFrame.background = c0.a(context, R.attr.personaIdFrameReviewStyle)
        // No else branch resets the gravity or margin, so once the theme flag applies, the
        // centered layout stays on this label.
        if (context.boolFromAttribute(R.attr.personaIdFrameCenterText)) {
            v.captureHintLabel.gravity = android.view.Gravity.CENTER
            val layoutParams = v.captureHintLabel.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = 0
            v.captureHintLabel.layoutParams = layoutParams
        }
        // The lock icon keeps its layout default when the theme attribute does not resolve.
        context.resId(R.attr.personaLockImage)
            ?.let { v.lockIcon.setImageResource(it) }
        v.overlayImage.setImageResource(overlayResources.captureHintImageResId)
        // The remote image is rendered at most once per holder: after holder.remoteImage is set,
        // later binds with a config change nothing here, and the hint animation stays hidden.
        if (captureHintIconConfig != null) {
            if (holder.remoteImage == null) {
                holder.remoteImage =
                    RemoteImageRenderer.render(captureHintIconConfig, v.hintImageContainer, false)
                v.hintAnimation.visibility = View.GONE
            }
        } else {
            v.hintAnimation.setAnimation(overlayResources.captureHintAnimationResId)
        }
        // Actions 22 and 23 wrap the retake listener and the second listener;
        // NavigationFallback(19) and validLegacyDoc are passed through to the binder.
        NavigationBarBinder.bind(
            validLegacyDoc,
            NavigationAction(useAnotherPhotoListener, 22),
            NavigationAction(sublistener2, 23),
            NavigationFallback(19),
            v.navigationBar,
            v.root,
        )

        v.submitButton.setOnClickListener(ClickAction(proceedPhotoListener, 5))

        v.retakeButton.setOnClickListener(ClickAction(useAnotherPhotoListener, 6))
        // One model flag enables or disables both buttons together.
        v.submitButton.isEnabled = capturePageHeaderIconConfig2
        v.retakeButton.isEnabled = capturePageHeaderIconConfig2

        // Recording the new flag first means the 300 ms transition only starts when progress
        // actually toggles, not on every bind.
        if (holder.showingProgress != showProgress) {
            holder.showingProgress = showProgress
            val transition = TransitionBundle()
            transition.addTransition(FadeTransition(3))
            transition.addTransition(BoundsTransition())
            transition.addTransition(ClipBoundsTransition())
            transition.addTransition(TransformTransition())
            transition.setOrdering(0)
            transition.setDuration(300L)
            TransitionStarter.beginDelayedTransition(v.root, transition)
            // Controls become INVISIBLE rather than GONE, so they keep their space and the layout
            // does not jump while progress shows.
            if (showProgress) {
                v.controlsContainer.visibility = View.INVISIBLE
                v.submitButton.visibility = View.INVISIBLE
                v.retakeButton.visibility = View.INVISIBLE
                v.progressContainer.visibility = View.VISIBLE
                v.bottomPanel.visibility = View.INVISIBLE
            } else {
                v.controlsContainer.visibility = View.VISIBLE
                v.submitButton.visibility = View.VISIBLE
                v.retakeButton.visibility = View.VISIBLE
                v.progressContainer.visibility = View.INVISIBLE
                v.bottomPanel.visibility = View.VISIBLE
            }
        }

        if (style != null) {
            // Defaults are 8 dp corner radius and 3 dp border width; at density 2.0 that is 16 px
            // and 6 px.
            val initialDpr = 8.0.dpToPx().toFloat()
            val xInitialDpr = 3.0.dpToPx().toInt()
            style.titleStyleValue?.let { style ->
                TextStyling.applyStyle(v.titleLabel, style, emptySet())
                v.titleLabel.setTextColor(Color.WHITE)
            }
            style.governmentIdCaptureHintTextStyle?.let { style ->
                TextStyling.applyStyle(v.captureHintLabel, style, setOf(TextStyleAttribute.LineHeight))
            }
            // A single empty state set matches every state, so the progress bar takes the border
            // color; without a style color the border falls back to white and the progress tint is
            // left unchanged.
            val previewBorderColor = style.governmentIdReviewImageBoxBorderColorValue?.toInt()
                ?.also { borderColor ->
                    v.progressBar.indeterminateTintList = ColorStateList(
                        arrayOf(IntArray(0)),
                        intArrayOf(borderColor)
                    )
                }
                ?: Color.WHITE

            TextStyling.applyFont(
                v.lockMessage,
                style.textStyle?.base?.base?.fontNameValue,
                style.textStyle?.base?.base?.fontWeightValue ?: StyleElements.FontWeight.NORMAL,
                FontFallback(6)
            )
            val cornerRadius =
                style.governmentIdReviewImageBoxBorderRadiusValue?.let { it.toDouble().dpToPx().toFloat() }
                    ?: initialDpr
            // ceil rounds partial pixels up: 1.2 dp at density 1.5 gives 1.8 px, which becomes 2.
            val borderWidth =
                style.governmentIdReviewImageBoxBorderWidthValue?.let { ceil(it.toDouble().dpToPx()).toInt() }
                    ?: xInitialDpr
            // Card radius adds the border width to the corner radius; with the defaults at density
            // 2.0 that is 6 + 16 = 22 px.
            v.imageCard.radius = borderWidth + cornerRadius
            GradientDrawable().run {
                this.cornerRadius = cornerRadius
                setStroke(borderWidth, previewBorderColor)
                v.imageFrame.background = this
            }
            // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the bottom corners are rounded; the white panel is then inset 6 dp on every
            // side.
            GradientDrawable().run {
                setColor(Color.WHITE)
                cornerRadii =
                    floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                val dpToPx6 = 6.0.dpToPx().toInt()
                v.bottomPanel.background = InsetDrawable(this, dpToPx6)
            }

            style.submitPhotoButtonStyleValue?.let { style ->
                ButtonStyling.applyStyle(v.submitButton, style, false, false, 10)
            }
            style.retakePhotoButtonStyleValue?.let { style ->
                ButtonStyling.applyStyle(v.retakeButton, style, false, false, 10)
            }

            // Same call as in the constructor, each time pairing a fixed literal color with a
            // color from the style.
            style.captureHintIconStrokeColor?.toInt()
                ?.let { strokeColor -> v.hintAnimation.i(Color.parseColor("#000000"), strokeColor) }
            style.captureHintIconFillColor?.toInt()
                ?.let { fillColor -> v.hintAnimation.i(Color.parseColor("#43957D"), fillColor) }
            style.capturePageHeaderIconColorValue?.toInt()
                ?.let { captureHintIconColor -> v.navigationBar.setControlsColor(captureHintIconColor) }
            // The status bar color comes from a resource and is applied whenever a style exists,
            // whatever the style contains.
            val statusBarColor = v.root.context.getColor(R.color.blackScreenStatusBarColor)
            StatusBarStyling.applyColor(
                viewState,
                v.root.context,
                statusBarColor
            )
        }

        // The timestamp is taken at bind time and handed to PostLayoutTask with the holder and
        // axis, which runs once the submit button has laid out.
        val initialLoadingShownAt = System.currentTimeMillis()
        ViewCallbacks.afterLayout(
            v.submitButton,
            PostLayoutTask(v, initialLoadingShownAt, holder, axis)
        )

        // Rebound on every call with callback index 3 and animationKey.
        FooterLinks.bind(v.footerText, animationKey, textView, null, 2, 0)
    }
}
