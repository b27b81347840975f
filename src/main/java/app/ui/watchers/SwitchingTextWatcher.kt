/*
 * Routes text-change callbacks to one of several screens, picking the branch from an integer kind
 * fixed at construction and casting target to the type that branch expects. Kind 0, kind 4 and
 * every kind above 5 or below 0 react in onTextChanged, kinds 1, 2, 3 and 5 react in
 * afterTextChanged, and beforeTextChanged does nothing. The watcher keeps no state of its own and
 * only reads and writes fields reached through target. A kind paired with a target of the wrong
 * type throws ClassCastException on the first edit.
 */
package app.ui.watchers

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import accountlist.AccountSearchListener
import accountlist.SearchFilterListener
import app.addaccount.scan.AccountTypeItems
import app.addaccount.scan.ButtonState
import app.addaccount.scan.NoAccounts
import analytics.events.AnalyticsEvent
import app.editaccount.EditAccountViewModel
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.add_account.AddAccountActivationFragment
import com.welsarix.duomobile.ui.add_account.AddAccountTypePickerFragment
import com.welsarix.duomobile.ui.restore.thirdparty.ThirdPartyEnterPasswordFragment
import com.welsarix.duomobile.ui.step_up_auth.MelleRoFragment
import com.welsarix.duomobile.widgets.CodeEntryTextInputWidget

class SwitchingTextWatcher(
    val kind: Int,
    val target: Any
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> (target as SearchView).run {
                E0 = q.text
                val isEmpty = TextUtils.isEmpty(E0)
                w(!isEmpty)
                // the voice button replaces the other button only for an empty query
                var voiceVisibility = View.GONE
                if (C0 && !v0 && isEmpty) {
                    voiceVisibility = View.VISIBLE
                    z.visibility = View.GONE
                }
                B.visibility = voiceVisibility
                this.s()
                this.v()
                // The filtering step runs only when r0 is set and the new text differs from D0. D0
                // is then overwritten below whether or not this ran, so a repeated callback with
                // unchanged text skips refiltering. A null s throws here or below.
                if (r0 != null && !TextUtils.equals(s, D0)) {
                    val query = s!!.toString()
                    val fragment = (r0 as AccountSearchListener).fragment
                    fragment.accountListAdapter.filter.filter(query, SearchFilterListener(fragment, query))
                    fragment.presenter.run {
                        // typing into an empty search counts as starting a search
                        if (searchQuery.isEmpty() && query.isNotEmpty()) {
                            eventTracker.trackEvent(this, AnalyticsEvent.SEARCH_STARTED)
                        }
                        searchQuery = query
                    }
                    // A non-empty query clears the call-to-action list. An empty one restores the
                    // presenter's current items, or leaves the adapter unchanged if that value is
                    // null.
                    if (query.isNotEmpty()) {
                        fragment.callToActionAdapter.setItems(emptyList())
                    } else {
                        fragment.presenter.callToActionItems.value?.let {
                            fragment.callToActionAdapter.setItems(it)
                        }
                    }
                }
                D0 = s!!.toString()
            }
            4 -> (target as ThirdPartyEnterPasswordFragment).presenter.run {
                // Any non-empty text sets loading to true, empty or null text sets it to false,
                // and each edit clears the attempts message.
                loading.value = !s.isNullOrEmpty()
                attemptsMessage.value = null
            }
            // These kinds do their work in afterTextChanged instead.
            1, 2, 3, 5 -> {}
            else -> (target as CodeEntryTextInputWidget).run {
                // Each TextSwitcher child shows one character by position. With maxLength 6 and
                // text "12345678", the first six switchers show 1 to 6, and any further switchers
                // show a space.
                val truncatedText = stateManager.text.take(maxLength).toString()
                boxContainer.children.filter { it is TextSwitcher }.forEachIndexed { currentIndex, switcher ->
                    (switcher as TextSwitcher).run {
                        if (currentIndex < truncatedText.length) {
                            val newText = truncatedText[currentIndex].toString()
                            // Setting text on a TextSwitcher flips its views, so boxes whose
                            // character is unchanged are skipped.
                            if (newText != (currentView as TextView).text.toString()) {
                                setText(newText)
                            }
                        }
                        else {
                            setText(" ")
                        }
                    }
                }
                this@run.updateBoxBackgrounds()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            1 -> {
                val presenter = (target as AddAccountActivationFragment).presenter
                presenter.run {
                    // the state must already be set before it is replaced
                    uiState.value!!
                    // The button state is enabled exactly when the text is non-empty, untrimmed,
                    // so a single space counts.
                    uiState.value = ButtonState(s.toString().isNotEmpty())
                }
            }
            2 -> (target as AddAccountTypePickerFragment).run {
                // A null editable becomes "", which every name contains, so the full list is
                // shown.
                val filterString = s?.toString().orEmpty()
                presenter.run {
                    // The match is a case-insensitive substring test, so "bank" matches "MyBank".
                    val matchedData = lazyItems.value.filter {
                        it.name.contains(filterString, ignoreCase = true)
                    }
                    listLiveData.value = if (matchedData.isNotEmpty()) {
                        AccountTypeItems(matchedData)
                    } else {
                        // With no match, the no-results message is formatted with the typed filter
                        // string.
                        NoAccounts(application.getString(R.string.template_add_account_no_results, filterString))
                    }
                }
                binding.run {
                    btnSearchClear.visibility = if (s?.isNotEmpty() == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            3 -> {
                // A null editable leaves the view model untouched. Trimming means text of only
                // spaces disables saving.
                if (s != null) {
                    val accountName = s.toString().trim()

                    (target as EditAccountViewModel).run {
                        // Save is hidden on every edit, apart from whether it is enabled.
                        isSaveVisibleLiveData.value = false
                        isSaveEnabledLiveData.value = accountName.isNotEmpty()
                        this.accountName = accountName
                    }
                }
            }
            5 -> {
                (target as MelleRoFragment).run {
                    // A null editable is passed on as an empty string.
                    presenter.onCodeChanged(s?.toString() ?: "")
                }
            }
        }
    }
}
