/*
 * Phone number input component that pairs a typed number with a selected country code, drawing
 * country data from PhoneNumbers. Updates through withValue or selectCountry produce copies that
 * keep the existing textController and selectionState. The formatter is rebuilt for each copy
 * around that copy.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import unnamed.FieldHolder
import unnamed.HiddenListHolder
import unnamed.InputComponent
import unnamed.JsonField
import unnamed.PhoneNumberSelectBox
import unnamed.PhoneNumbers
import unnamed.SelectionState
import unnamed.TextInputComponent

@Parcelize
data class InputPhoneNumberComponent(
    override val name: String,
    val value: String,
    override val hidden: JsonLogicBoolean?,
    override val disabled: JsonLogicBoolean?,
    val errorTextStyle: TextBasedComponentStyle?,
    val activeOptionBackgroundColor: Int?,
    val selectedCountryCode: String?,
) : UiComponent,
    TextInputComponent,
    InputComponent,
    HiddenListHolder {

    override val errors = ArrayList<Any>()

    val countries: List<*> = PhoneNumbers.countries

    /**
     * Because it is constructed with this, each copy, and each instance restored from a parcel,
     * gets its own formatter bound to itself.
     */
    @IgnoredOnParcel
    val formatter = PhoneNumberSelectBox(this)

    @IgnoredOnParcel
    var selectionState: SelectionState = SelectionState(PhoneNumbers.selectedOptionsFor(selectedCountryCode))

    @IgnoredOnParcel
    @JsonField(ignore = true)
    override var textController: FieldHolder = FieldHolder(value)

    override fun withValue(value: String): UiComponent {
        return copy(value = value).apply {
            textController = this@InputPhoneNumberComponent.textController
            selectionState = this@InputPhoneNumberComponent.selectionState
        }
    }

    /**
     * Maps an option to an uppercased code, so text " us United States" gives "US", and a null
     * option clears the code. The copy's freshly computed selectionState is then overwritten with
     * the old one.
     */
    fun selectCountry(option: Option?): InputPhoneNumberComponent {
        // The country code is the first word of the option's text.
        val callingCode = option?.let {
            it.text.trim().split(" ").first().trim().uppercase()
        }
        return copy(selectedCountryCode = callingCode).apply {
            textController = this@InputPhoneNumberComponent.textController
            selectionState = this@InputPhoneNumberComponent.selectionState
        }
    }
}
