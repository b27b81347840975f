package com.welsarix.duomobile.ui.base

import analytics.UiActionHandler
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

/**
 * Base fragment that observes its presenter's events and, when the presenter has a
 * pending action, registers a [BackPressedCallback] for it.
 *
 * @property onBackPrepared Supplies the activity whose back press dispatcher gets the callback.
 */
abstract class BackHandlingFragment(
    private val onBackPrepared:
        (Fragment) -> FragmentActivity =
        { it.requireActivity() },
) : Fragment() {

    abstract val presenter: BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked once at creation, so a pending action that appears later gets no back callback.
        presenter.getPendingAction()?.let {
            val callback = BackPressedCallback(
                it,
                presenter
            )

            // With this fragment as owner, the callback is active only while the fragment is
            // started and is dropped when it is destroyed.
            onBackPrepared(this).onBackPressedDispatcher.addCallback(
                this,
                callback
            )
        }
    }

    // Tying the observer to the view lifecycle stops delivery once the view is destroyed and
    // avoids duplicate observers when the view is recreated.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each event is a navigation step run on this fragment's NavController.
        val handler = UiActionHandler(12, this)
        presenter.events.observe(
            viewLifecycleOwner,
            Observer<Any?> { handler.invoke(it) }
        )
    }
}
