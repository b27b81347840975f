/*
 * Renders the details of a security alert about an account change and offers the answers to it.
 * The fragment reads the alert info and account from the flow's shared view model and looks up
 * per-type strings with findByChangeType. It fills a button-panel binding whose inner
 * device-details binding lists the actor, device, location, time and user. Quarantine, or a
 * bypass-code alert, selects the quarantine notice and its buttons instead of the generic options.
 * Clicks go through DetailsClickListener codes, and back presses and screen tracking go to the
 * view model. The private extensions at the end give the binding's fields the names this screen
 * uses.
 */
package com.welsarix.duomobile.ui.auth_factor_change_details

import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.cyraren.CyraRenViewModel
import app.cyraren.DetailsBindingInflater
import app.cyraren.DetailsClickListener
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.ui.binding.ButtonPanelBinding
import app.ui.binding.DeviceDetailsBinding
import com.welsarix.duokit.model.CyraRenType
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment
import java.util.Date
import java.util.Locale

/**
 * Tests can pass a prebuilt lazy view model. Otherwise the alert flow's shared view model
 * (cyraRenViewModels) is used. Only .value is read, so the view model is created on first use.
 */
class CyraRenDetailsFragment(
    securityAlertViewModelInTests: Lazy<CyraRenViewModel>? = null,
) : BaseViewBindingFragment<ButtonPanelBinding>(),
    ScreenTrackable {
    /**
     * Kept as a Lazy, so no view model is obtained until getViewModel or getScreenTracker first
     * reads value.
     */
    private val securityAlertViewModel =
        securityAlertViewModelInTests
            ?: cyraRenViewModels()
    fun getViewModel() = securityAlertViewModel.value
    override fun getScreenTracker(): ScreenTracker = securityAlertViewModel.value
    override val presenter: CyraRenViewModel
        get() = getViewModel()

    /**
     * The name comes from the alert type and, for device changes, from quarantine. For example,
     * NEW_AUTH_DEVICE with a quarantined user gives "security_alert.device_added.quarantine", and
     * REMOVED_AUTH_DEVICE without quarantine gives "security_alert.device_removed". A null alert
     * info or type, or any unlisted type, falls to "security_alert.unknown".
     */
    fun getAnalyticsName(): String {
        val viewModel = getViewModel()
        return when (viewModel.cyraRenInfo?.cyraRenType) {
            CyraRenType.NEW_AUTH_DEVICE -> {
                if (viewModel.getIsUserInQuarantine()) {
                    "security_alert.device_added.quarantine"
                } else {
                    "security_alert.device_added"
                }
            }
            CyraRenType.REMOVED_AUTH_DEVICE -> {
                if (viewModel.getIsUserInQuarantine()) {
                    "security_alert.device_removed.quarantine"
                } else {
                    "security_alert.device_removed"
                }
            }
            CyraRenType.SSO_PASSWORD_RESET -> {
                "security_alert.password_reset"
            }
            CyraRenType.BYPASS_CODE_GENERATED -> {
                "security_alert.bypass_code"
            }
            else -> {
                "security_alert.unknown"
            }
        }
    }

    /** The analytics name above, as the screen's label. */
    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(getAnalyticsName())

    override fun handleBackPressed() {
        getViewModel().onBackPressed()
    }

    /**
     * Generic types are erased, so this cast only checks that the inflater is a three-argument
     * function. A binding of another type would fail only where the result is first used as a
     * ButtonPanelBinding.
     */
    @Suppress("UNCHECKED_CAST")
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ButtonPanelBinding
        get() = DetailsBindingInflater.INSTANCE as (LayoutInflater, ViewGroup?, Boolean) -> ButtonPanelBinding

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Throws NullPointerException if binding is null at this point.
        val binding = binding!!

        observeCyraRenExit(getViewModel())

        // This is null when the alert info, its type or the lookup for that type is null. In that
        // case the whole block below is skipped, and only the two listeners at the end are set.
        val cyraRenTypeInfo =
            getViewModel().cyraRenInfo?.let { changeInfo ->
                changeInfo.cyraRenType?.let { changeType ->
                    findByChangeType(changeType)
                }
            }

        if (cyraRenTypeInfo != null) {
            // Display title for screen based on event type and whether auth factor type is known
            binding.securityAlertTitle.text =
                if (getViewModel().getIsUserInQuarantine()) {
                    // Quarantine overrides the type's own titles. Otherwise a known auth factor
                    // type is formatted into titleWithAuthFactorType, and an unknown one uses the
                    // plain title.
                    this.getString(
                        R.string.quarantine_change_details_title,
                    )
                } else {
                    if (getViewModel().cyraRenInfo?.authFactorType == null) {
                        val idForUnknown = cyraRenTypeInfo.title
                        getString(
                            idForUnknown,
                        )
                    } else {
                        resources.getString(
                            cyraRenTypeInfo.titleWithAuthFactorType,
                            getViewModel().cyraRenInfo?.authFactorType,
                        )
                    }
                }

            val changeInfo = getViewModel().cyraRenInfo
            val organization = getViewModel().getOrganization()
            // Repeats the lookup that produced cyraRenTypeInfo. The description is shown only when
            // the type has one; otherwise the view keeps the visibility the layout gives it.
            changeInfo?.cyraRenType?.let { findByChangeType(it) }?.let { changeTypeInfo ->
                changeTypeInfo.description?.let { descriptionResourceId ->
                    binding.cyraRenDetailsRemoveDeviceExplanation.isVisible = true
                    binding.cyraRenDetailsRemoveDeviceExplanation.text =
                        getString(
                            descriptionResourceId,
                        )
                }

                val logoUri =
                    organization.getLogoUri()
                // The logo comes from the account's logo URI, not from the alert.
                binding.cyraRenDetailsLogo.setImageURI(logoUri)

                // Display event details
                binding.cyraRenEventContainer.run {
                    // The actor row is always shown, with the account's name. Each row below is
                    // made visible only when its value is non-null, so a missing field leaves its
                    // row as laid out.
                    cyraRenDetailsActor.isVisible = true
                    cyraRenDetailsActorValue.text = organization.name

                    // The type's content description is formatted with the name, so screen readers
                    // hear a phrase rather than a bare name.
                    cyraRenDetailsActorValue.contentDescription =
                        getString(
                            changeTypeInfo.actorContentDescription,
                            organization.name,
                        )

                    // Device used
                    changeInfo.authFactorType?.let { authFactorName ->
                        cyraRenDetailsDevice.isVisible = true
                        cyraRenDetailsDeviceValue.isVisible = true
                        // The auth factor type string is shown as is; it gets no content
                        // description of its own.
                        cyraRenDetailsDeviceValue.text = authFactorName
                    }

                    // Location
                    changeInfo.changeLocation?.let { location ->
                        cyraRenDetailsLocation.isVisible = true
                        cyraRenDetailsLocationValue.text = location
                        // The location is spoken through the type's location phrase, in the same
                        // way as the actor.
                        cyraRenDetailsLocationValue.contentDescription =
                            getString(
                                changeTypeInfo.locationContentDescription,
                                location,
                            )
                    }

                    // Date and time
                    changeInfo.changeTime?.let { changeTimeSeconds ->
                        val changeTime = changeTimeSeconds.toLong()
                        cyraRenDetailsAlertTime.isVisible = true

                        // The application context is used only to read the device's 12- or 24-hour
                        // setting. requireActivity throws IllegalStateException if the fragment is
                        // not attached.
                        val appContext = requireActivity().application

                        // formats the date in the locale's long style
                        val datePattern =
                            DateFormat.getDateInstance(
                                DateFormat.LONG,
                                Locale.getDefault(),
                            ).apply {
                                // Both formatters use the device's default locale and zone, so the
                                // same change time can read differently from one device to
                                // another.
                                timeZone = TimeZone.getDefault()
                            }.format(Date(changeTime))

                        // formats the time with its time zone, in 24 hour or 12 hour form
                        val timeFormatString =
                            if (android.text.format.DateFormat.is24HourFormat(appContext)) {
                                "j:mm z"
                            } else {
                                "h:mm a z"
                            }
                        // getInstanceForSkeleton treats the string as a skeleton, not a fixed
                        // pattern. ICU chooses the order, separators and symbols for the locale
                        // from the fields requested: hour, minutes and zone, plus a day period in
                        // the 12-hour case.
                        val timePattern =
                            DateFormat.getInstanceForSkeleton(
                                timeFormatString,
                                Locale.getDefault(),
                            ).apply {
                                timeZone = TimeZone.getDefault()
                            }.format(Date(changeTime))
                        // The date and time are joined by a single space, and the same string is
                        // spoken through timeContentDescription.
                        val dateAndTime = "$datePattern $timePattern"
                        cyraRenDetailsAlertTimeValue.text = dateAndTime
                        cyraRenDetailsAlertTimeValue.contentDescription =
                            getString(
                                changeTypeInfo.timeContentDescription,
                                dateAndTime,
                            )
                    }

                    // email
                    val email =
                        changeInfo.ssoEmail
                            ?: changeInfo.username
                    // ssoEmail wins over username. If both are null, the user row stays as laid
                    // out.
                    email?.let {
                        cyraRenDetailsEmail.isVisible = true
                        cyraRenDetailsEmailValue.text = email
                        cyraRenDetailsEmailValue.contentDescription =
                            getString(
                                changeTypeInfo.emailContentDescription,
                                email,
                            )
                    }
                }
            }

            // Quarantine support explanation and changes to options
            if ((getViewModel().getIsUserInQuarantine() ||
                    getViewModel().cyraRenInfo?.cyraRenType ==
                    CyraRenType.BYPASS_CODE_GENERATED)
            ) {
                // Bypass-code alerts get the quarantine notice even when the user is not in
                // quarantine.
                binding.quarantineNotification.isVisible = true

                // The pair's first string titles the notice and its second fills the body. A null
                // pair leaves both as laid out.
                cyraRenTypeInfo.quarantineTexts?.let { quarantineNotificationText ->
                    binding.quarantineInformationTitle.text =
                        getString(
                            quarantineNotificationText.first,
                        )
                    binding.quarantineNotificationText.text =
                        getString(
                            quarantineNotificationText.second,
                        )
                }

                binding.cyraRenDetailsAssistance.isVisible = true
                binding.primaryError.setOnClickListener { onPrimaryClick() }
                // buttonTexts is a pair: the first string labels secondaryButton and the second
                // labels tertiaryButton. A null pair leaves the buttons as laid out.
                cyraRenTypeInfo.buttonTexts?.let {
                    binding.primaryError.isVisible = false

                    binding.secondaryButton.apply {
                        isVisible = true
                        text = getString(
                            it.first,
                        )

                        setOnClickListener {
                            onSecondaryClick()
                        }
                    }

                    binding.tertiaryButton.apply {
                        isVisible = true
                        text = getString(
                            it.second,
                        )
                        setOnClickListener {
                            onTertiaryClick()
                        }
                    }
                }
            } else {
                // Show generic options
                binding.genericOptions.isVisible = true
            }
        }

        // These two listeners are set whether or not the alert type was found.
        // quaternaryNotificationButton is the panel's primaryButton, and quinaryErrorLink is its
        // secondaryButton.
        binding.quaternaryNotificationButton.setOnClickListener {
            onQuaternaryClick()
        }
        binding.quinaryErrorLink.setOnClickListener {
            onQuinaryClick()
        }
    }

    // The answers: "it was me" reports the change valid, "not me" reports fraud (which pauses the
    // account's access where the alert can quarantine).
    fun onPrimaryClick() = DetailsClickListener(this, 2).onClick(view)

    /**
     * Each call builds a new listener and passes the fragment's current root view. That view is
     * null once the fragment's view has been destroyed.
     */
    fun onSecondaryClick() = DetailsClickListener(this, 1).onClick(view)

    fun onTertiaryClick() = DetailsClickListener(this, 2).onClick(view)

    fun onQuaternaryClick() = DetailsClickListener(this, 1).onClick(view)

    fun onQuinaryClick() = DetailsClickListener(this, 0).onClick(view)

    companion object {
        const val initialCode: Int = 0
    }
}

// The names this screen gives the parts of its view model and of the details layout's binding
// (app.cyraren.DetailsBindingInflater), on the built ones.
private val CyraRenViewModel.cyraRenInfo get() = alertInfo
/**
 * The account from getDuoAccount; the screen reads only its name and logo URI.
 */
private fun CyraRenViewModel.getOrganization() = getDuoAccount()

private val ButtonPanelBinding.securityAlertTitle get() = captionView
private val ButtonPanelBinding.cyraRenDetailsRemoveDeviceExplanation get() = titleView
private val ButtonPanelBinding.cyraRenDetailsLogo get() = iconView
private val ButtonPanelBinding.cyraRenEventContainer get() = innerBinding
private val ButtonPanelBinding.quarantineNotification get() = footerLayout
/**
 * findViewById searches the root's tree on every read. The !! throws NullPointerException if no
 * view has that id; the same holds for button_block below.
 */
private val ButtonPanelBinding.quarantineInformationTitle: TextView get() = root.findViewById<TextView>(R.id.quarantine_not_me_title)!!
/**
 * The cast throws ClassCastException if dividerView is not a TextView. The same holds for the time
 * and user labels below.
 */
private val ButtonPanelBinding.quarantineNotificationText get() = dividerView as TextView
private val ButtonPanelBinding.cyraRenDetailsAssistance: LinearLayout get() = root.findViewById<LinearLayout>(R.id.button_block)!!
private val ButtonPanelBinding.primaryError get() = tertiaryButton
private val ButtonPanelBinding.genericOptions get() = bodyLayout
private val ButtonPanelBinding.quaternaryNotificationButton get() = primaryButton
private val ButtonPanelBinding.quinaryErrorLink get() = secondaryButton

/**
 * Each row pairs with a value view. The screen shows a row only when it has a value for it, except
 * the actor row, which is always shown.
 */
private val DeviceDetailsBinding.cyraRenDetailsActor get() = customerData
private val DeviceDetailsBinding.cyraRenDetailsActorValue get() = customerLabel
private val DeviceDetailsBinding.cyraRenDetailsDevice get() = deviceData
private val DeviceDetailsBinding.cyraRenDetailsDeviceValue get() = deviceModelLabel
private val DeviceDetailsBinding.cyraRenDetailsLocation get() = locationData
private val DeviceDetailsBinding.cyraRenDetailsLocationValue get() = locationLabel
private val DeviceDetailsBinding.cyraRenDetailsAlertTime get() = timeData
private val DeviceDetailsBinding.cyraRenDetailsAlertTimeValue get() = timeLabel as TextView
private val DeviceDetailsBinding.cyraRenDetailsEmail get() = userData
private val DeviceDetailsBinding.cyraRenDetailsEmailValue get() = userLabel as TextView
