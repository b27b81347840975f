package com.welsarix.duomobile.ui.reconnect_account

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.AccountCardModel
import com.welsarix.duomobile.ui.account_list.AccountCardView
import unnamed.Assertions
import unnamed.Log2

/**
 * Card shown on the reconnect screens; after the normal bind it applies extra constraints to its
 * first child.
 */
class ReconnectAccountCardView(context: Context, attrs: AttributeSet?) : AccountCardView(context, attrs) {
    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun bind(cardModel: AccountCardModel) {
        super.bind(cardModel)

        val constraintSet = getReconnectInstructionConstraints()
        // With no children, bind only logs and no constraints are applied.
        if (childCount > 0) {
            // Only the first child is constrained; a first child that is not a ConstraintLayout
            // fails this cast.
            val constraintLayout = getChildAt(0) as ConstraintLayout?
            constraintLayout?.let(constraintSet::applyTo) ?: Assertions.throwNull()
        } else {
            Log2.error("Sequence is empty.")
        }
    }
}
