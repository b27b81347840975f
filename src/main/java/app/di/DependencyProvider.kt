package app.di

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import app.restore.BackupComponent

import com.welsarix.duokit.feature_config.FeatureOverridesTypeToken
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.restore.DuoBackupAgent
import com.welsarix.duomobile.ui.feature_config.FeatureConfigFragment

import app.analytics.AnalyticsLogger
import app.config.ConfigController
import app.config.LaunchPrefs
import app.core.AppComponent
import app.core.PresenterHolder

import app.device.di.DuoKitComponent

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import exceptions.ExceptionProvider

import app.feature.FeatureListAdapter
import app.main.MainViewModel
import app.main.MainViewModelFactory

import com.welsarix.duomobile.ui.main.V4MainActivity

import kotlin.jvm.internal.Lambda

import timber.log.Timber

/**
 * One class stands in for several no-argument lambdas. id selects the body, and captured holds that
 * body's single captured value. captured must have the type the chosen branch casts to, or the
 * call throws ClassCastException. (The other lambdas R8 had merged in here now stand as real code
 * at their call sites.)
 */
class DependencyProvider(val id: Int, val captured: Any?) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val repository = captured as FeatureRepository
                val value = repository.localOverrides.value as String?
                val type = FeatureOverridesTypeToken().type
                // A null parse result becomes an empty LinkedHashMap, so callers never receive
                // null.
                val map = repository.store.fromJson(value, type) as Map<*, *>?
                map ?: LinkedHashMap<Any?, Any?>()
            }
            4 -> {
                val application = captured as DuoMobileApplication
                // Firebase is initialized before the remote config is asked for. The default
                // preferences file is opened private.
                FirebaseApp.initializeApp(application)
                val reporter = FirebaseRemoteConfig.getInstance()
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
                val store = LaunchPrefs(sharedPreferences)
                val settings = ConfigController(reporter, store)
                val duoKitComponent = DuoKitComponent(application, settings)
                val module = PresenterHolder()
                AppComponent(application, duoKitComponent, module)
            }
            5 -> {
                val context: Context = captured as DuoBackupAgent
                val applicationContext = context.applicationContext
                // Analytics is created only while ExceptionProvider.manager is still null; later
                // calls just log. A missing "enable_tracking" preference counts as enabled, so
                // optedOut is then false.
                if (ExceptionProvider.manager != null) {
                    Timber.d("Exception manager already initialized")
                } else {
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                    val optedOut = !sharedPreferences.getBoolean("enable_tracking", true)
                    ExceptionProvider.setExceptionManager(AnalyticsLogger(sharedPreferences, optedOut))
                }
                // The reporting setup repeats id 4, but this branch yields a BackupComponent
                // rather than an AppComponent.
                val application = context.applicationContext as Application
                FirebaseApp.initializeApp(application)
                val reporter = FirebaseRemoteConfig.getInstance()
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
                val store = LaunchPrefs(sharedPreferences)
                val settings = ConfigController(reporter, store)
                val duoKitComponent = DuoKitComponent(application, settings)
                BackupComponent(duoKitComponent)
            }
            15 -> {
                val fragment = captured as FeatureConfigFragment
                val component = (fragment.requireActivity().application as DuoMobileApplication).appComponent
                val repository = component.baseComponent.featureRepository
                val flags = component.baseComponent.keyStore
                // Collects every FeatureFlag field of the flags object
                val declaredFields = FeatureFlags::class.java.declaredFields
                val list = ArrayList<FeatureImpl>()
                for (field in declaredFields) {
                    // Fields holding another type, or null, are skipped.
                    val flag = field.get(flags) as? FeatureImpl
                    if (flag != null) {
                        list.add(flag)
                    }
                }
                val visible = ArrayList<FeatureImpl>()
                for (flag in list) {
                    // Debug-only flags are kept only in a debug build.
                    if (!flags.isDebugBuild && flag.visibleOnlyInDebug) {
                        continue
                    }
                    visible.add(flag)
                }
                // The list adapter receives the flags sorted by name, not in field declaration order.
                val sorted = visible.sortedBy { it.name }
                FeatureListAdapter(repository, sorted)
            }
            17 -> {
                val activity = captured as V4MainActivity
                val factory = MainViewModelFactory((activity.application as DuoMobileApplication).appComponent)
                ViewModelProvider(activity, factory).get(MainViewModel::class.java)
            }
            else -> throw IllegalArgumentException("No dependency with id $id")
        }
    }
}
