/*
 * Holds the account card view models, keyed by string, and recomputes their tap-to-reveal mode
 * from the configured column count and the number of cards.
 */
package app.accountlist

import android.content.ClipboardManager
import android.content.Context
import app.accountlist2.AccountCardViewModel
import clipboard.ClipboardWriter
import app.core.AppComponent
import com.welsarix.duomobile.R

class AccountListController(
    @JvmField val graph: AppComponent,
) {
    @JvmField var initialized: Boolean = true
    @JvmField var cards: Map<String, AccountCardViewModel> = emptyMap()
    @JvmField val clipboardHelper = ClipboardWriter(
        graph.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    )

    fun updateCardLayout() {
        for (entry in cards.values) {
            // Tap-to-reveal applies only in a one-column layout with more than two cards, so one
            // column and three cards gives true. The toggle state is written only when the flag
            // changes.
            val value =
                this.graph.app.resources.getInteger(R.integer.account_card_columns) == 1
                        && this.cards.entries.size > 2
            if (value != entry.tapToReveal) {
                entry.mutableToggleState.setValue(value)
                entry.tapToReveal = value
            }
            entry.updateContentDescriptions()
        }
    }

}
