/*
 * Select input that keeps the chosen options next to the available ones and reports no validation
 * errors. withSelectedOptions returns a copy with the new choice but carries over the existing
 * SelectionState.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputSelectComponentStyle
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import unnamed.ErrorHandler
import unnamed.HiddenListHolder
import unnamed.InputComponent
import unnamed.SelectionState
import unnamed.ValidationState

@Parcelize
data class InputSelectComponent(
    override val name: String,
    override val styles: InputSelectComponentStyle?,
    override val selectedOptions: List<Option>,
    override val hidden: JsonLogicBoolean?,
    override val disabled: JsonLogicBoolean?,
    override val label: String?,
    val placeholder: String?,
    override val options: List<Option>,
) : UiComponent, ValidationState, ErrorHandler, InputComponent, HiddenListHolder {

    override val errors = ArrayList<Any>()

    @IgnoredOnParcel
    override var selectionState: SelectionState = SelectionState(selectedOptions)

    /**
     * Returns false whatever errors holds.
     */
    override fun hasErrors(): Boolean = false

    /**
     * toList gives the copy its own list, so later changes to the caller's mutable list do not
     * leak in. The selectionState is the old one, not one built from the new options.
     */
    override fun withSelectedOptions(selectedOptions: List<Option>): UiComponent {
        val filteredOptions = selectedOptions.toList()
        return this.copy(selectedOptions = filteredOptions).also {
            it.selectionState = this.selectionState
        }
    }
}
