/*
 * Builds a status chip from custom XML attributes, inflating view_status_chip and wiring
 * StatusIndicatorBinding by hand. When attached to a window it fetches ProximityViewModel from the
 * nearest view-tree ViewModelStoreOwner and observes its state. It shows startingMessage while the
 * state is null and successMessage for any other value. The observer is removed on detach, so each
 * attach must be paired with a detach.
 */
package com.welsarix.duomobile.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.viewbinding.ViewBindings

import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R

import j8.StatusIndicatorBinding

import ja.ProximityViewModel

import k8.AppComponent

/**
 * Chip that displays the states of the proximity verification process.
 */
class StatusIndicatorChip(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Stays null until the chip is attached, and remains null if the view tree has no
     * ViewModelStoreOwner; in that case no state is observed.
     */
    private var viewModel: ProximityViewModel? = null
    private val binding: StatusIndicatorBinding
    private var secondsUntilUpdated: Int = 6
    private var startingMessage: String? = null
    private var updatedMessage: String? = null
    private var successMessage: String? = null
    private var successAnnouncement: String? = null
    /**
     * A single shared instance, so onDetachedFromWindow can remove exactly the observer registered
     * on attach.
     */
    private val stateObserver = Observer<Any?> { state ->
        binding.statusText.text = if (state == null) startingMessage else successMessage
    }

    init {
        var inProgressIcon: Int? = null
        // With null attrs every message stays null and the check below throws
        // IllegalStateException, so the chip can only be built with an attribute set. Each missing
        // attribute falls back to its default resource.
        attrs?.let {
            secondsUntilUpdated = it.getAttributeIntValue(
                        "http://schemas.android.com/apk/res-auto", "secondsUntilMessageIsUpdated", 6,
            )
            startingMessage = context.getString(
                it.getAttributeResourceValue(
                    "http://schemas.android.com/apk/res-auto",
                    "startingMessage",
                    R.string.proximity_starting_message,
                ),
            )

            updatedMessage = context.getString(
                it.getAttributeResourceValue(
                    "http://schemas.android.com/apk/res-auto",
                    "updatedMessage",
                    R.string.proximity_updated_message,
                ),
            )

            successMessage = context.getString(
                    it.getAttributeResourceValue(
                        "http://schemas.android.com/apk/res-auto", "successMessage",
                        R.string.proximity_success_message,
                    ),
                )

            successAnnouncement = context.getString(
                it.getAttributeResourceValue(
                    "http://schemas.android.com/apk/res-auto", "successAnnouncement",
                    R.string.proximity_success_announcement,
                ),
            )

            inProgressIcon = it.getAttributeResourceValue(
                "http://schemas.android.com/apk/res-auto",
                "inProgressIconDrawable",
                R.drawable.ic_question_mark,
            )
        }
        // Every value is set from getString or a resource ID, so this check fails only when attrs
        // was null.
        check(
            startingMessage != null && updatedMessage != null && successMessage != null &&
                inProgressIcon != null && successAnnouncement != null,
        )

        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then added, so the layout params are generated for
        // this ConstraintLayout before the inflated root becomes its child.
        val view = inflater.inflate(R.layout.view_status_chip, this, false)
        addView(view)
        // Each lookup throws NullPointerException naming the missing ID if the layout lacks that
        // view.
        val progressIndicator = ViewBindings.findChildViewById<ImageView>(view, R.id.in_progress_indicator_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.in_progress_indicator_icon),
            )
        val indicatorWrapper = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.in_progress_indicator_wrapper)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.in_progress_indicator_wrapper),
            )
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_indicator)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.progress_indicator),
            )
        val progress = view as ConstraintLayout
        val statusIndicator = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.status_indicator_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.status_indicator_icon),
            )
        val statusText = ViewBindings.findChildViewById<TextView>(view, R.id.status_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.status_text),
            )
        val inProgressIndicatorIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.success_indicator_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.success_indicator_icon),
            )

        // Arguments are positional, so their order must match the StatusIndicatorBinding
        // constructor. The inflated root fills both the first and the fifth slot.
        binding = StatusIndicatorBinding(
            progress,
            progressIndicator,
            indicatorWrapper,
            progressBar,
            progress,
            statusIndicator,
            statusText,
            inProgressIndicatorIcon,
        )

        // Cannot be null here, because the check above already required it.
        progressIndicator.setImageResource(inProgressIcon!!)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every chip under the same owner gets the same ProximityViewModel instance from that
        // store. The app component's viewModelFactory builds it on first request.
        this.viewModel = findViewTreeViewModelStoreOwner()?.run {
            ViewModelProvider(
                this,
                ((context.applicationContext as DuoMobileApplication).appComponent() as AppComponent)
                    .viewModelFactory.value,
            )[ProximityViewModel::class.java]
        }

        // The context must be a LifecycleOwner, or this cast throws ClassCastException.
        // Observation follows that owner's lifecycle rather than the view's, which is why
        // onDetachedFromWindow removes the observer explicitly.
        viewModel?.state?.observe(context as LifecycleOwner, stateObserver)
    }

    override fun onDetachedFromWindow() {
        // Removing the observer before super stops state updates from reaching a detached chip. It
        // also keeps the observer from holding this view while the view model outlives it.
        viewModel?.state?.removeObserver(stateObserver)
        super.onDetachedFromWindow()
    }
}
