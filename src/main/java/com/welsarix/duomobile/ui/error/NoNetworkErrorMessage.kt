/*
 * A NavigatableErrorMessage built from only a title and message, so it never carries help content.
 */
package com.welsarix.duomobile.ui.error

import kotlinx.parcelize.Parcelize

@Parcelize
class NoNetworkErrorMessage(
    private val errorTitle: String,
    private val errorMessage: String
) : NavigatableErrorMessage(
    title = errorTitle,
    message = errorMessage
)
