package app.push.ui

import android.content.res.Configuration
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.applyLogoBackground
import app.layout.ConstraintSetBuilder
import push.PushInfo
import app.text.formatPushTitle
import app.transition.ChangeTransition
import app.transition.TransitionRunner
import app.ui.closeFragment
import app.ui.getAspectRatio
import app.ui.isNightMode
import app.util.logoConstraints
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.push.CheckPushFragment
import io.reportMissingView

/**
 * Observer callbacks of [CheckPushFragment]; [kind] selects the one that runs.
 */
class PushInfoBinder(private val fragment: CheckPushFragment, private val kind: Int) : (Any?) -> Unit {

    /**
     * kind selects the branch: 0 and 4 close the fragment, 1 toggles buttons, 2 binds push info, 3
     * prompts, anything else refreshes.
     */
    override operator fun invoke(value: Any?) {
        with(fragment) {
            when (kind) {
                0 -> closeFragment(fragment)

                1 -> {
                    // Throws unless the value is a Boolean; both buttons always share one enabled
                    // state.
                    val enabled = value as Boolean
                    binding.approveButton.isEnabled = enabled
                    binding.denyButton.isEnabled = enabled
                }

                2 -> {
                    // Throws on anything but a PushInfo, including null.
                    val info = value as PushInfo

                    with(binding) {
                        val skin = ChangeTransition()

                        TransitionRunner.begin(frameRoot, skin)
                        loadingSpinner.root.visibility = View.GONE

                        pushWindow.visibility = View.VISIBLE

                        val logo = fragment.view?.findViewById<ImageView>(R.id.customer_logo)

                        val uri = info.customerLogoUri
                        // Without a logo URI or logo view the layout is left alone, but the text
                        // binding below still runs.
                        if (uri != null && logo != null) {
                            logo.setImageURI(uri)

                            // Constraints are rebuilt only in portrait; other orientations keep
                            // the layout's own constraints.
                            if (logo.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                var constraintSet = ConstraintSetBuilder().apply {
                                    load(requireContext(), R.layout.check_push_info)
                                }

                                // Layer the logo constraints onto a copy of the base layout
                                val logoBlock = logoConstraints(logo, logo.resources.getDimensionPixelSize(R.dimen.push_logo_reserved_height), 0, null)
                                // A null result means the base set from check_push_info is applied
                                // unchanged.
                                if (logoBlock != null) {
                                    val adjusted = ConstraintSetBuilder()
                                    adjusted.copyFrom(constraintSet)
                                    logoBlock.invoke(adjusted)
                                    constraintSet = adjusted
                                }

                                // Throws if the logo's parent is not a ConstraintLayout.
                                constraintSet.containerBack(logo.parent as ConstraintLayout)

                                val configuration = logo.resources.configuration

                                logo.scaleType = if (isNightMode(configuration)) {
                                    // An unknown ratio becomes Double.MAX_VALUE and so gets
                                    // FIT_CENTER; a ratio of 0.5 gets FIT_START, but only in night
                                    // mode.
                                    val height = getAspectRatio(logo) ?: Double.MAX_VALUE
                                    if (height < 1.0) ImageView.ScaleType.FIT_START else ImageView.ScaleType.FIT_CENTER
                                } else {
                                    ImageView.ScaleType.FIT_CENTER

                                }

                                fragment.view?.findViewById<View>(R.id.customer_logo_background)?.let { background ->
                                    applyLogoBackground(background, logo)

                                }

                            }

                        }

                        checkPushInfo.apply {
                            val resources = fragment.resources

                            // Rendered as HTML, so markup produced by formatPushTitle shows as
                            // styling.
                            customerLabel.text = Html.fromHtml(formatPushTitle(resources, info.displayItem), Html.FROM_HTML_MODE_COMPACT)

                            customerData.setVisibility(info.organizationNameVisibility)

                            // Plain let always runs, so each label is set even when the value is
                            // null; nulls are filtered later.
                            info.organizationName.let { organizationName ->
                                deviceNameLabel.text = organizationName

                                userLabel.setVisibility(info.usernameVisibility)

                                info.username.let { username ->
                                    locationLabel.text = username

                                    locationData.setVisibility(info.locationVisibility)

                                    info.location.let { location ->
                                        deviceNumberLabel.text = location

                                        deviceData.setVisibility(info.timeVisibility)

                                        info.time.let { time ->
                                            deviceModelLabel.text = time
                                            sourceLabel.setVisibility(info.sourceVisibility)

                                            info.source.let { source ->
                                                ipLabel.text = source
                                                separatorView.setBackgroundColor(info.color)

                                                val resources = fragment.resources

                                                // Only non-null fields enter the description, in
                                                // this order, with custom entries last; three
                                                // non-null fields give three lines.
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

                                                // Joins entries with a period and newline, so ["A",
                                                // "B"] reads "A.\nB".
                                                userIcon.contentDescription = urlHintRefs.joinToString(".\n")

                                                with(pushinfoCustomFlow) {
                                                    (parent as ViewGroup).let { parent ->
                                                        // Drop the custom info views from a previous binding
                                                        referencedIds.forEach { id ->
                                                            parent.findViewById<View>(id)?.run {
                                                                // Each stale view leaves both the flow and the
                                                                // parent; a missing id is reported rather than
                                                                // thrown.
                                                                this@with.removeView(this)

                                                                parent.removeView(this)

                                                            } ?: reportMissingView()

                                                        }

                                                        // Every custom entry gets a fresh view with a
                                                        // generated id for the flow to reference.
                                                        info.customInfo.forEach { (key, value) ->
                                                            TextView(fragment.context).also { view ->
                                                                view.id = View.generateViewId()

                                                                with(view) {
                                                                    setTextAppearance(R.style.Widget_Duo4_TransactionScreen_CustomPushInfo)

                                                                    // Hidden from accessibility since the same entries
                                                                    // are already read through userIcon's description.
                                                                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

                                                                    // Key and value are escaped, so only the bold and
                                                                    // line-break tags act as markup.
                                                                    text = Html.fromHtml("<b>${Html.escapeHtml(key)}</b><br>${Html.escapeHtml(value)}", Html.FROM_HTML_MODE_COMPACT)

                                                                }

                                                                // Added to the parent first, since the flow
                                                                // references views inside its own ConstraintLayout.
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

                3 -> viewModel.showPrompt(fragment)

                4 -> closeFragment(fragment)

                else -> viewModel.refresh()
            }
        }
    }

}
