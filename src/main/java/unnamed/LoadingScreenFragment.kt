/*
 * Shows the loading step, playing either a theme-supplied Lottie animation or the built-in
 * initial-load animation. The animation is coloured from the theme or from the step's style.
 * applyStepStyle stores the style state first and returns early until a binding exists.
 * onViewCreated then reapplies the stored state, so a style delivered before the view exists still
 * takes effect. playLoadingAnimation and currentAnimationRes keep the same animation from
 * restarting each time the style is applied.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import unnamed.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.welsarix.duomobile.R
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyle

class LoadingScreenFragment : StepBaseFragment(LoadingBindingInflater) {
    fun applyStepStyle(stepStyleState: StepStyleState) {
        this.stepStyleState = stepStyleState

        val currentBinding = binding ?: return
        val view: View = (currentBinding as LoadingScreenBinding).root
        val uiState = stepStyleState.uiState
        val showDefaultLoading = uiState.showInitialLoading
        // A theme that defines its own loading Lottie suppresses the built-in animation, its half
        // scaling, and the step's fill and stroke colours.
        val isRescanV2 = context?.getDrawableResIdFromAttr(R.attr.personaInquiryLoadingLottieRaw) != null
        val stepStyleLoading = uiState.stepStyle as StepStyle?

        if(showDefaultLoading && !isRescanV2) {
            playLoadingAnimation(R.raw.pi2_initial_load_animation)


            (binding as LoadingScreenBinding).animationView.scaleX = 0.5f
            (binding as LoadingScreenBinding).animationView.scaleY = 0.5f
        }
        // The theme's initial-loading background drawable applies even when a theme Lottie is set,
        // and the step style below can still replace it.
        if (showDefaultLoading) {
            view.context.getDrawableResIdFromAttr(
                R.attr.personaInitialLoadingBackgroundDrawable
            )?.also { view.setBackgroundResource(it) }
        }

        // The status bar colour is the step's background colour, falling back to the theme's
        // colorBackground.
        val statusBarColor = stepStyleLoading?.backgroundColorValue
            ?: resolveThemeColor(view.context, android.R.attr.colorBackground)
        systemUiController.applyToWindow(view.context, statusBarColor)
        stepStyleLoading?.let { stepStyle ->
            stepStyle.backgroundColorValue?.let(view::setBackgroundColor)
            // This runs after setBackgroundColor, so a step background drawable, when present,
            // replaces the plain colour.
            handleBackgroundContent(stepStyle, view)
            if (!isRescanV2) {
                // Apply fillColor and strokeColor to the loading animation
                stepStyle.fillColorValue?.let { color ->
                    (binding as LoadingScreenBinding).animationView.addValueCallback(
                        KeyPath("**"),
                        LottieProperty.COLOR,
                        FixedColorCallback(color, 0)
                    )
                }
                // As with the fill colour, the key path "**" matches every layer, so all strokes
                // take this single colour.
                stepStyle.strokeColorValue?.let { color ->
                    (binding as LoadingScreenBinding).animationView.addValueCallback(
                        KeyPath("**"),
                        LottieProperty.STROKE_COLOR,
                        FixedColorCallback(color, 1)
                    )
                }
            }
        }

        // Back handling is enabled only after a style has been applied to a bound view, and the UI
        // state is kept as the pending action.
        backPressCallback.isEnabled = true
        pendingStyleAction = StyleAction(uiState, 17)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new view has no animation set yet, so the stored resource no longer applies.
        currentAnimationRes = null
        // A theme-supplied Lottie is played and resumed as is. Otherwise stroke and fill colours
        // are resolved from the theme through callbacks tied to this view.
        val isRescan = context?.getDrawableResIdFromAttr(R.attr.personaInquiryLoadingLottieRaw)
        val lottieAnimationView: LottieAnimationView = (binding as LoadingScreenBinding).animationView
        if(isRescan != null) {
            playLoadingAnimation(isRescan)

            lottieAnimationView.resumeAnimation()

        } else {
            lottieAnimationView.addValueCallback(KeyPath("**"), LottieProperty.STROKE_COLOR, ThemeColorCallback(this, view, 0))
            lottieAnimationView.addValueCallback(KeyPath("**"), LottieProperty.COLOR, ThemeColorCallback(this, view, 1))
        }

        // The callback is registered against the view lifecycle, so the dispatcher drops it when
        // the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )

        // This reapplies a style that arrived before the binding existed.
        stepStyleState?.let(::applyStepStyle)
    }

    private fun handleBackgroundContent(stepStyle: StepStyle, view: View) {
        stepStyle.getBackgroundDrawableFromStep(view.context)?.let(view::setBackground)
    }

    private fun playLoadingAnimation(resourceId: Int) {
        // The animation restarts only for a different resource, so calling twice with the same id
        // leaves the running animation untouched.
        if (currentAnimationRes == null || currentAnimationRes != resourceId) {
            currentAnimationRes = resourceId
            (binding as LoadingScreenBinding).animationView.run {
                cancelAnimation()
                // Playback restarts from the first frame.
                setMinFrame(0)
                setAnimation(resourceId)
                playAnimation()
            }
        }
    }

    private fun resolveThemeColor(context: Context, resourceId: Int): Int {
        val value = TypedValue()
        return context.theme.run {
            resolveAttribute(resourceId, value, true)
            // References are resolved; if the attribute is missing from the theme, data keeps
            // TypedValue's default of 0.
            value.data
        }
    }

    var pendingStyleAction: StyleAction? = null
    lateinit var systemUiController: SystemBarStyle
    private var stepStyleState: StepStyleState? = null
    private val backPressCallback = FragmentBackCallback(this, 2)
    private var currentAnimationRes: Int? = null
}
