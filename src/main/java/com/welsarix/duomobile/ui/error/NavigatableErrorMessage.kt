/*
 * A parcelable error with a title, a message and optional help content. It turns into either an
 * in-screen ErrorViewModel or navigation directions to the error dialog. Both paths use the help
 * content's button name as the extra button label.
 */
package com.welsarix.duomobile.ui.error

import android.os.Parcelable
import com.welsarix.duokit.model.HelpContent
import kotlinx.parcelize.Parcelize
import androidx.navigation.NavDirections
import app.nav.args.ActionShowErrorMessageDialog
import unnamed.ErrorViewModel

@Parcelize
open class NavigatableErrorMessage(
    val title: String,
    val message: String,
    val helpContent: HelpContent? = null
): Parcelable {

    /**
     * With no help content the option text is null and the trailing action does nothing; a null
     * uriOpener also makes the action do nothing, even when a URL exists.
     */
    open fun toErrorViewModel(onDismiss: () -> Unit, uriOpener: ((String) -> Unit)?): ErrorViewModel {
        val title = this.title
        val message = this.message
        val optionButtonText = helpContent?.buttonName
        return ErrorViewModel(
            title,
            message,
            onDismiss,
            optionButtonText
        ) {
            // Opens the help page, if there is one and something can open it.
            val helpUrl = helpContent?.helpUrl
            if (helpUrl != null) {
                uriOpener?.invoke(helpUrl)
            }
        }
    }

    open fun toNavDirections(): NavDirections {
        // With no help content, both the button name and the help URL passed here are null.
        return ActionShowErrorMessageDialog(title, message, helpContent?.buttonName, helpContent?.helpUrl)
    }
}
