/*
 * Shows a searchable list of account types and passes a tap to the view model, which answers
 * through its commands LiveData; the fragment then runs navigation for the chosen item. The screen
 * composable keeps the search text as local state and filters the list on each recomposition. The
 * view model supplies the list and receives each click along with the current query. The fragment
 * also reports the view model as its screen tracker and hands back presses to it.
 */
package com.welsarix.duomobile.ui.add_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import app.addaccount.scan.ActivationItemLambda
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.enrollment.ScreenTitle
import com.welsarix.duomobile.ui.enrollment.composeView

/**
 * The add-account type picker: Duo and the known third-party services, searchable by name. A pick
 * goes on to the activation of that account type.
 *
 * When viewModelProviderFactory is null, the view model is built from the application. Passing one
 * lets the caller choose how the AddAccountViewModel is built.
 */
class AddAccountTypePickerFragment(
    viewModelProviderFactory: (() -> ViewModelProvider.Factory)? = null,
) : Fragment(), ScreenTrackable {
    /**
     * viewModels resolves the factory on first access of viewModel, so requireActivity() in the
     * default initializer runs only then; a supplied producer replaces the default entirely.
     */
    val viewModel: AddAccountViewModel by viewModels(
        factoryProducer = viewModelProviderFactory ?: {
            viewModelFactory { initializer { AddAccountViewModel(requireActivity().application) } }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeView {
        // The current value of accountTypes is passed as the list; the unchecked cast checks only
        // that it is a List, not the type of its elements.
        @Suppress("UNCHECKED_CAST")
        AddAccountTypePickerScreen(
            viewModel.accountTypes.value as List<AddAccountListItem>,
            viewModel::onItemClicked,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // commands works as a one-shot channel: only AddAccountListItem values trigger navigation,
        // so the null written back below is ignored when it is delivered.
        viewModel.commands.observe(viewLifecycleOwner) { item ->
            if (item is AddAccountListItem) {
                // Clearing the value before navigating keeps the same item from navigating a
                // second time when the view is recreated and the LiveData delivers its last value
                // again.
                viewModel.commands.value = null
                // A third-party service first sends the user to the service for its key; the others
                // go straight to activation.
                ActivationItemLambda(item, 0).invoke(findNavController())
            }
        }
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.ADD_ACCOUNT_PICKER

    override fun getScreenTracker(): ScreenTracker = viewModel

    override fun handleBackPressed() {
        viewModel.onBackPressed()
    }
}

/** The search field over the list of account types; a tap on a type calls [onItemClicked]. */
@Composable
fun AddAccountTypePickerScreen(
    items: List<AddAccountListItem>,
    onItemClicked: (AddAccountListItem, String) -> Unit,
) {
    var query by remember { mutableStateOf("") }
    // A blank query shows every item; otherwise the trimmed query is matched case-insensitively
    // anywhere in the name, and items with a null name never match. For example, the query " git "
    // keeps an item named "GitHub", because "git" is found in it.
    val shown = if (query.isBlank()) items else items.filter { it.name?.contains(query.trim(), ignoreCase = true) == true }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ScreenTitle(stringResource(R.string.add_account_type_picker_title))
        BasicTextField(
            value = query,
            onValueChange = { query = it },
            singleLine = true,
            textStyle = TextStyle(fontSize = 16.sp),
            modifier = Modifier.fillMaxWidth()
                .border(1.dp, Color(0xFF9E9E9E), RoundedCornerShape(8.dp))
                .padding(12.dp),
            decorationBox = { field ->
                if (query.isEmpty()) {
                    // The hint shows only while the query is exactly empty; a query of spaces
                    // hides the hint yet still shows the full list, because the filter tests
                    // isBlank.
                    BasicText(
                        stringResource(R.string.add_account_type_picker_search_hint),
                        style = TextStyle(fontSize = 16.sp, color = Color(0xFF757575))
                    )
                }
                field()
            }
        )
        LazyColumn(Modifier.fillMaxWidth()) {
            // Each row hands the untrimmed query, as it stands at click time, to onItemClicked
            // along with its item.
            items(shown) { item -> AccountTypeRow(item) { onItemClicked(item, query) } }
        }
    }
}

/** One account type: its icon and name. */
@Composable
private fun AccountTypeRow(item: AddAccountListItem, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val icon = item.iconDrawableResource
        // A missing icon is replaced by a spacer of the same 40 dp size, so names stay aligned
        // across rows.
        if (icon != null) {
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(40.dp))
        } else {
            Spacer(Modifier.size(40.dp))
        }
        Spacer(Modifier.width(16.dp))
        BasicText(item.name ?: "", style = TextStyle(fontSize = 16.sp))
    }
}
