/*
 * Builds the main screen's view model from the application graph: stores, repositories and
 * settings come from the base component, navigation and logging from the app component, and a
 * clipboard reader is built on the system clipboard. Whatever modelClass is asked for, a
 * MainViewModel is returned.
 */
package app.main

import android.content.ClipboardManager
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.alerts.AlertStore
import app.core.AppComponent
import app.gardelia.ClipboardTmeReader

import exceptions.ExceptionProvider

/**
 * Builds the main screen's [MainViewModel] from the application graph.
 */
class MainViewModelFactory(private val component: AppComponent) : ViewModelProvider.Factory {
    /**
     * The suppression covers the cast of MainViewModel to the caller's type T below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val base = component.baseComponent
        // A null or differently typed service makes this cast throw before the view model is
        // built.
        val clipboardManager = component.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return MainViewModel(
            base.transactionStore,
            base.accountsRepository,
            base.clockTracker as AlertStore,
            ClipboardTmeReader(clipboardManager, base.clock, component.userPropertyLogger),
            component.appNavigator,
            ExceptionProvider.manager,
            component.userPropertyLogger,
            base.settings.featureMenuVisible,
            component.navigationHelper,
            base.instantRestoreManager,
        ) as T
    }
}
