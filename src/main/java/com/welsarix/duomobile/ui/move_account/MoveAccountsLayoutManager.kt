/*
 * Linear layout manager with the given orientation, never reversed, built without a Context.
 */
package com.welsarix.duomobile.ui.move_account

import androidx.recyclerview.widget.LinearLayoutManager

class MoveAccountsLayoutManager(orientation: Int) : LinearLayoutManager(
    null, orientation, false
)
