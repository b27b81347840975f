/*
 * Multi-line text input with an optional error text style, updated by copying with a new value
 * while the same FieldHolder controller is kept.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle
import kotlinx.parcelize.Parcelize
import unnamed.FieldHolder
import unnamed.HiddenListHolder
import unnamed.InputComponent
import unnamed.JsonField
import unnamed.TextInputComponent

@Parcelize
data class InputTextAreaComponent(
    override val name: String,
    val value: String,
    override val hidden: JsonLogicBoolean?,
    override val disabled: JsonLogicBoolean?,
    val errorTextStyle: TextBasedComponentStyle?,
) : UiComponent, TextInputComponent, InputComponent, HiddenListHolder {
    override val errors = ArrayList<Any>()

    @JsonField(ignore = true)
    override var textController = FieldHolder(value)
    /**
     * Passing on textController matters because the copy reruns the body initializer, which would
     * create a FieldHolder from the new value; errors restarts as an empty list.
     */
    override fun withValue(value: String): UiComponent {
        return this.copy(value = value).also {
            it.textController = this.textController
        }
    }
}
