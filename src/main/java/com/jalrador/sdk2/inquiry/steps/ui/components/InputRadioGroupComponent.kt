/*
 * Radio group input that holds its choice as a string value and is updated by copying with a new
 * value.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import kotlinx.parcelize.Parcelize
import unnamed.FieldHolder
import unnamed.HiddenListHolder
import unnamed.InputComponent
import unnamed.JsonField
import unnamed.TextInputComponent

@Parcelize
data class InputRadioGroupComponent(
    override val name: String,
    val value: String,
    override val hidden: JsonLogicBoolean?,
    override val disabled: JsonLogicBoolean?,
) : UiComponent, TextInputComponent, InputComponent, HiddenListHolder {

    override val errors = ArrayList<Any>()

    @JsonField(ignore = true)
    override var textController = FieldHolder(value)
    /**
     * Reassigns textController because the copy would otherwise build a new FieldHolder from the
     * new value; errors is not carried over.
     */
    override fun withValue(value: String): UiComponent {
        return this.copy(value = value).also {
            it.textController = this.textController
        }
    }
}
