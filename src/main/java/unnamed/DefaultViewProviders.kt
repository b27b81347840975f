package unnamed

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.AccountListBinding
import com.welsarix.duomobile.ui.account_list.AccountListFragment

/**
 * The account list's default producers, selected by kind: 2 the fragment's nav controller, 4 the
 * swipe-to-refresh listener of the fragment, 5 the push bar's compose view of the binding, 6 a new
 * compose view for a context.
 */
class DefaultViewProviders(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(source: Any?): Any? = when (kind) {
        2 -> (source as Fragment).findNavController()
        4 -> {
            val fragment = source as AccountListFragment
            SwipeRefreshLayout.OnRefreshListener { fragment.accountsViewModel.refresh() }
        }
        5 -> (source as AccountListBinding).pushBarComposeView
        else -> ComposeView(source as Context)
    }
}
