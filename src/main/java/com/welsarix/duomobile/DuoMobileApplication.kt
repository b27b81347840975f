package com.welsarix.duomobile

import android.app.Application
import android.content.pm.ApplicationInfo

import androidx.preference.PreferenceManager

import app.analytics.AnalyticsLogger
import app.core.AppComponent
import app.di.DependencyProvider
import app.nav.args.ApplicationInitCoroutine
import app.nav.args.ScreenshotActivityCallbacks
import app.nav.args.UiThreadTaskLambda

import duokit.DuoKitDependencyContainer

import exceptions.ExceptionProvider

import kotlinx.coroutines.launch


/**
 * The application: builds the dependency graph and runs the start-up work (activity lifecycle
 * hooks, account-state collection, start-up migrations and the security-provider update).
 */
class DuoMobileApplication : Application(), DuoKitDependencyContainer {
    /** Built on first use by DependencyProvider id 4: DuoKitComponent first, then AppComponent. */
    val appComponent: AppComponent by lazy { DependencyProvider(4, this).invoke() as AppComponent }

    /** The same graph under the name other callers use. */
    val component: AppComponent
        get() = appComponent

    /** True for a debuggable build; such builds skip the push-token refresh on foregrounding. */
    val isDebugBuild: Boolean
        get() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    override fun component(): AppComponent = appComponent

    fun appComponent(): AppComponent = appComponent

    override fun onCreate() {
        super.onCreate()
        // The exception manager must exist before the graph: the remote config controller and
        // several services read it when they are built. A missing "enable_tracking" preference
        // counts as enabled.
        if (ExceptionProvider.manager == null) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            val optedOut = !sharedPreferences.getBoolean("enable_tracking", true)
            ExceptionProvider.setExceptionManager(AnalyticsLogger(sharedPreferences, optedOut))
        }
        val graph = appComponent
        (graph.`notificationChannelSetup$delegate`.value as app.push3.NotificationChannelSetup).createChannels()
        // Foreground and background hooks: screenshot policy, foreground flag, crash-reporting sync,
        // endpoints and push token.
        registerActivityLifecycleCallbacks(ScreenshotActivityCallbacks(graph.settingsSyncer))
        // Logs the account counts on every change of the accounts, for as long as the process lives.
        graph.baseComponent.coroutineScope.launch { ApplicationInitCoroutine(this@DuoMobileApplication) }
        // Updates the security provider; must run on the UI thread.
        UiThreadTaskLambda.instance.invoke(this)
    }
}
