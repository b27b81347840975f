/*
 * Card for the reconnect screens. It has a transparent background, and on each bind it applies
 * reconnectInstructionConstraints to its first child after the base class has filled the card from
 * the model.
 */
package com.welsarix.duomobile.ui.reconnect_account

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.accountlist.AccountCardView3
import app.accountlist.AccountViewModel

class ReconnectAccountCardView(context: Context, attrs: AttributeSet?) : AccountCardView3(context, attrs, 0) {
    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun bind(cardModel: AccountViewModel) {
        super.bind(cardModel)

        val constraintSet = reconnectInstructionConstraints
        // Binding throws NoSuchElementException when the card has no children, and the cast throws
        // if the first child is not a ConstraintLayout.
        if (childCount > 0) {
            val constraintLayout = getChildAt(0) as ConstraintLayout?
            constraintLayout?.let(constraintSet::applyTo) ?: throw NullPointerException()
        } else {
            throw NoSuchElementException("Sequence is empty.")
        }
    }
}
