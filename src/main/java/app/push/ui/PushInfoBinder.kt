/*
 * Dispatches one observed value to the check-push screen, with the constructor's kind picking the
 * action: finishing the container flow (kinds 0 and 4), enabling or disabling both answer buttons,
 * binding push details, showing a prompt, or refreshing through the presenter. The detail binding
 * for kind 2 swaps the loading spinner for the push window under one animated transition. In
 * portrait it also fits the customer logo using constraints from the check_push_info layout. It
 * then fills each detail label with its group visibility, and rebuilds the custom-info rows inside
 * a Flow helper. All details are also joined into one content description, so screen readers hear
 * one summary while the generated rows stay hidden from accessibility. Branches that touch views
 * need the fragment's binding to be non-null.
 */
package app.push.ui

import android.content.res.Configuration
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.transition.AutoTransition
import android.transition.TransitionManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import push.PushInfo
import unnamed.ContainerFlowCompleter
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.push.CheckPushFragment
import io.reportMissingView

/**
 * Observer callbacks of [CheckPushFragment]; [kind] selects the one that runs.
 */
class PushInfoBinder(private val fragment: CheckPushFragment, private val kind: Int) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        // The with(fragment) receiver is what lets binding, presenter and requireContext resolve
        // on the fragment.
        with(fragment) {
            when (kind) {
                // Kinds 0 and 4 both finish the container flow with a fresh
                // ContainerFlowCompleter, and the value is ignored.
                0 -> ContainerFlowCompleter().complete(fragment)

                1 -> {
                    // A null or non-Boolean value fails this cast and throws.
                    val enabled = value as Boolean
                    // Both buttons take the one flag, so approve and deny are enabled or disabled
                    // together.
                    binding!!.transactionApproveButton.isEnabled = enabled
                    binding!!.transactionDenyButton.isEnabled = enabled
                }

                2 -> {
                    val info = value as PushInfo

                    with(binding!!) {
                        val skin = AutoTransition()

                        // Started before the visibility changes, so hiding the spinner and showing
                        // the window animate as one transition under the binding root.
                        TransitionManager.beginDelayedTransition(root, skin)
                        loadingSpinner.root.visibility = View.GONE

                        pushWindow.visibility = View.VISIBLE

                        // Looked up through the fragment's view rather than the binding; a missing
                        // view or id gives null and skips the whole logo block.
                        val logo = fragment.view?.findViewById<ImageView>(R.id.customer_logo)

                        val uri = info.customerLogoUri
                        if (uri != null && logo != null) {
                            logo.setImageURI(uri)

                            // Constraints and scale type change only in portrait; in landscape the
                            // image is set and the layout is left as it is.
                            if (logo.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                var constraintSet = ConstraintSet().apply {
                                    // Loading from the layout resource starts each binding from
                                    // the layout's own constraints, not from earlier adjustments.
                                    load(requireContext(), R.layout.check_push_info)
                                }

                                // Layer the logo constraints onto a copy of the base layout
                                val logoBlock = logoConstraints(logo, logo.resources.getDimensionPixelSize(R.dimen.push_logo_reserved_height), 0, null)
                                // The loaded set is cloned and the copy is changed, then swapped
                                // in; the block caps the logo at the reserved height dimension
                                // with a minimum of 0.
                                if (logoBlock != null) {
                                    val adjusted = ConstraintSet()
                                    adjusted.clone(constraintSet)
                                    logoBlock.invoke(adjusted)
                                    constraintSet = adjusted
                                }

                                // The logo's parent must be a ConstraintLayout, or this cast
                                // throws.
                                constraintSet.applyTo(logo.parent as ConstraintLayout)

                                val configuration = logo.resources.configuration

                                // In night mode a logo taller than it is wide is pinned to the
                                // start: 100x200 gives 0.5 and FIT_START, while 300x100 gives 3.0
                                // and FIT_CENTER. With no usable image the ratio becomes
                                // Double.MAX_VALUE, so the logo is centred. Outside night mode it
                                // is always centred.
                                logo.scaleType = if (isNightMode(configuration)) {
                                    val height = getAspectRatio(logo) ?: Double.MAX_VALUE
                                    if (height < 1.0) ImageView.ScaleType.FIT_START else ImageView.ScaleType.FIT_CENTER
                                } else {
                                    ImageView.ScaleType.FIT_CENTER

                                }

                                // Runs after setImageURI, so the drawable check sees the newly
                                // loaded image.
                                fragment.view?.findViewById<View>(R.id.customer_logo_background)?.let { background ->
                                    applyLogoBackground(background, logo)

                                }

                            }

                        }

                        checkPushInfo.apply {
                            val resources = fragment.resources

                            // The display item is formatted against resources into HTML, then
                            // parsed in compact mode so its tags render as styled text.
                            loggingIntoLabel.text = Html.fromHtml(info.displayItem.format(resources), Html.FROM_HTML_MODE_COMPACT)

                            // Each row's group visibility comes precomputed from PushInfo; the
                            // label below is set whatever that visibility is.
                            pushinfoCustomerNameGroup.setVisibility(info.organizationNameVisibility)

                            // These nested let blocks only name each field for the summary list
                            // further down; being plain let, they always run.
                            info.organizationName.let { organizationName ->
                                pushinfoCustomerNameLabel.text = organizationName

                                pushinfoUsernameGroup.setVisibility(info.usernameVisibility)

                                info.username.let { username ->
                                    pushinfoUsernameLabel.text = username

                                    pushinfoLocationGroup.setVisibility(info.locationVisibility)

                                    info.location.let { location ->
                                        pushinfoLocationLabel.text = location

                                        pushinfoClockGroup.setVisibility(info.timeVisibility)

                                        info.time.let { time ->
                                            pushinfoClockLabel.text = time
                                            pushinfoSourceGroup.setVisibility(info.sourceVisibility)

                                            info.source.let { source ->
                                                pushinfoSourceLabel.text = source
                                                colorBar.setBackgroundColor(info.color)

                                                val resources = fragment.resources

                                                // Builds the spoken summary in a fixed order:
                                                // organization, location, time, source, username,
                                                // then the custom entries in customInfo's order.
                                                // Null fields are skipped.
                                                val urlHintRefs = buildList {
                                                    organizationName?.let { add(resources.getString(R.string.push_info_organization, it)) }

                                                    location?.let { add(resources.getString(R.string.push_info_location, it)) }

                                                    time?.let { add(resources.getString(R.string.push_info_time, it)) }

                                                    source?.let { add(resources.getString(R.string.push_info_source, it)) }

                                                    username?.let { add(resources.getString(R.string.push_info_username, it)) }

                                                    info.customInfo.forEach { (key, value) ->
                                                        add(resources.getString(R.string.push_info_custom, key, value))

                                                    }

                                                }

                                                // Joined with a period and a newline, so the entries
                                                // A and B give "A.\nB" and each detail is read as
                                                // its own sentence.
                                                pushinfoContentDescription.contentDescription = urlHintRefs.joinToString(".\n")

                                                with(pushinfoCustomFlow) {
                                                    (parent as ViewGroup).let { parent ->
                                                        // Drop the custom info views from a previous binding
                                                        referencedIds.forEach { id ->
                                                            parent.findViewById<View>(id)?.run {
                                                                // Each old row leaves both the Flow's references and
                                                                // the parent. An id that no longer resolves is
                                                                // reported instead.
                                                                this@with.removeView(this)

                                                                parent.removeView(this)

                                                            } ?: reportMissingView()

                                                        }

                                                        // Each custom entry gets a new TextView with a
                                                        // generated id, because the Flow references its
                                                        // views by id.
                                                        info.customInfo.forEach { (key, value) ->
                                                            TextView(fragment.context).also { view ->
                                                                view.id = View.generateViewId()

                                                                with(view) {
                                                                    setTextAppearance(R.style.Widget_Duo4_TransactionScreen_CustomPushInfo)

                                                                    // The rows are kept out of accessibility because the
                                                                    // combined content description already reads them.
                                                                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

                                                                    // Key and value are escaped before wrapping, so
                                                                    // markup in pushed text shows literally, with the
                                                                    // key in bold above the value.
                                                                    text = Html.fromHtml("<b>${Html.escapeHtml(key.toString())}</b><br>${Html.escapeHtml(value.toString())}", Html.FROM_HTML_MODE_COMPACT)

                                                                }

                                                                // The view joins the parent ConstraintLayout first,
                                                                // and only then does the Flow reference it for
                                                                // placement.
                                                                parent.addView(view)

                                                                this@with.addView(view)

                                                            }

                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }
                }

                // Kind 3 asks the presenter for its prompt; any kind outside 0 to 4 falls through
                // to refresh.
                3 -> presenter.showPrompt(fragment)

                4 -> ContainerFlowCompleter().complete(fragment)

                else -> presenter.refresh()
            }
        }
    }

}

/** Constrains the logo to the height reserved for it above the push details. */
private fun logoConstraints(logo: ImageView, reservedHeight: Int, minHeight: Int, extra: Any?): ((ConstraintSet) -> Unit)? =
    { set -> set.constrainMaxHeight(logo.id, reservedHeight); set.constrainMinHeight(logo.id, minHeight) }

/** Shows the logo's background only while a logo is set. */
private fun applyLogoBackground(background: View, logo: ImageView) {
    background.visibility = if (logo.drawable != null) View.VISIBLE else View.GONE
}

/** Width over height of the logo's image, or null without an image. */
private fun getAspectRatio(logo: ImageView): Double? =
    logo.drawable?.takeIf { it.intrinsicHeight > 0 }?.let { it.intrinsicWidth.toDouble() / it.intrinsicHeight }

/**
 * Masks uiMode down to its night bits, so the other mode bits cannot affect the result.
 */
private fun isNightMode(configuration: Configuration): Boolean =
    (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
