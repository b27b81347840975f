/*
 * Number input component whose value is replaced through copies, while one shared FieldHolder
 * controller is kept across them.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import kotlinx.parcelize.Parcelize
import unnamed.FieldHolder
import unnamed.FieldHolderProvider
import unnamed.HiddenListHolder
import unnamed.InputComponent
import unnamed.JsonField

@Parcelize
data class InputNumberComponent(
    override val name: String,
    val value: Number?,
    override val hidden: JsonLogicBoolean?,
    override val disabled: JsonLogicBoolean?,
) : UiComponent, FieldHolderProvider, InputComponent, HiddenListHolder {
    override val errors = ArrayList<Any>()

    @JsonField(ignore = true)
    override var numberController = FieldHolder(value)
    /**
     * The copy reruns body initializers, so numberController must be reassigned or the copy gets a
     * fresh FieldHolder; errors restarts empty.
     */
    override fun withValue(value: Number?): UiComponent {
        return this.copy(value = value).also {
            it.numberController = this.numberController
        }
    }
}
