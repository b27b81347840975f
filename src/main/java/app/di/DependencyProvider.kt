package app.di

import app.accountlist2.AccountCardFilter
import app.accountlist2.AccountListAdapter

import actions.Action

import android.app.Application
import android.content.Context
import android.util.AtomicFile
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import app.restore.BackupComponent

import bluetooth.BluetoothEnablementArgs
import app.bluetooth.enablement.BluetoothEnablementViewModel

import com.google.gson.reflect.TypeToken
import com.welsarix.duokit.playintegrity.PlayIntegrityService
import com.welsarix.duokit.safetynet.SafetyNetService
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.restore.DuoBackupAgent
import com.welsarix.duomobile.ui.add_account.AddAccountActivationFragment
import com.welsarix.duomobile.ui.add_account.AddAccountNameToGetCodeFragment
import com.welsarix.duomobile.ui.add_account.HeadBackToAppFragment
import com.welsarix.duomobile.ui.add_account.QRScanFragment
import com.welsarix.duomobile.ui.bluetooth_enablement.BluetoothEnablementFragment
import com.welsarix.duomobile.ui.edit_account.EditAccountFragment
import com.welsarix.duomobile.ui.enrollment.AnalyticsDisclosureFragment
import com.welsarix.duomobile.ui.enrollment.ThirdPartyHowItWorksFragment
import com.welsarix.duomobile.ui.feature_config.FeatureConfigFragment
import com.welsarix.duomobile.ui.inline_auth.GardeLiaLoadingDialogFragment
import com.welsarix.duomobile.ui.move_account.ElneMexCardView
import com.welsarix.duomobile.ui.push_os_logon.OsPwlWhyIsThisRequiredFragment
import com.welsarix.duomobile.ui.reconnect_account.ReconnectAdminAccountFragment
import com.welsarix.duomobile.ui.reconnect_account.ReconnectDuoAccountFragment
import com.welsarix.duomobile.ui.reconnect_account.ReconnectOfflineAccountFragment
import com.welsarix.duomobile.ui.reconnect_account.ReconnectThirdPartyAccountFragment
import com.welsarix.duomobile.ui.restore.RestoreOldPhonePromptFragment
import com.welsarix.duomobile.ui.restore.qr_gen.QrCodeLoadingDialogFragment
import com.welsarix.duomobile.ui.security_checkup.detail.MitaLinDetailFragment

import app.analytics.AnalyticsLogger
import app.config.ConfigController
import app.config.LaunchPrefs
import app.core.AppComponent
import app.core.PresenterHolder

import app.device.di.DuoKitComponent
import duokit.DuoKitDependencyContainer

import featureconfig.FeatureConfigState

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import exceptions.ExceptionProvider

import app.main.MainViewModel
import app.main.MainViewModelFactory

import com.welsarix.duomobile.ui.main.V4MainActivity

import kotlin.jvm.internal.Lambda

import ordering.Comparators

import qr.QrCodeHolder

import reconnect.ReconnectAccountFragment
import reconnect.ReconnectAdminAccountArgs
import reconnect.ReconnectDuoAccountArgs
import reconnect.ReconnectOfflineAccountArgs
import reconnect.ReconnectThirdPartyAccountArgs

import screens.ScreenState

import storage.FileStore

import timber.log.Timber

import util.AppUtils

import viewmodel.Extras
import viewmodel.MutableExtras

import viewmodels.FragmentViewModelFactory

/**
 * One class stands in for many no-argument lambdas. id selects the body, and captured holds that
 * body's single captured value. captured must have the type the chosen branch casts to, or the
 * call throws ClassCastException.
 */
class DependencyProvider(val id: Int, val captured: Any?) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // Ids 7-9, 12-14, 16, 20, 21, 26, 28 and any unlisted id go to createFactory, and ids
        // 22-25 go to readAccountId. Both switch on id again, so the three when blocks must stay
        // in step.
        return when (id) {
            0 -> {
                val repository = captured as FeatureRepository
                val value = repository.localOverrides.value as String?
                val type = object : TypeToken<LinkedHashMap<String, Boolean>>() {}.type
                // A null parse result becomes an empty LinkedHashMap, so callers never receive
                // null.
                val map = repository.store.fromJson<Map<*, *>?>(value, type)
                map ?: LinkedHashMap<Any?, Any?>()
            }
            1 -> {
                // The application context must be a DuoMobileApplication, whose component supplies
                // the client.
                val applicationContext = (captured as PlayIntegrityService).applicationContext
                ((applicationContext as DuoKitDependencyContainer as DuoMobileApplication).component() as AppComponent)
                    .services.playIntegrityClient()
            }
            2 -> (captured as FileStore).fileFactory.invoke() as AtomicFile
            3 -> {
                // This follows the same path as id 1 but returns the SafetyNet client instead.
                val applicationContext = (captured as SafetyNetService).applicationContext
                ((applicationContext as DuoKitDependencyContainer as DuoMobileApplication).component() as AppComponent)
                    .services.safetyNetClient()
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
            6 -> AccountCardFilter(captured as AccountListAdapter)
            7 -> createFactory()
            8 -> createFactory()
            9 -> createFactory()
            10 -> (captured as QRScanFragment).viewBinding().scannerView
            11 -> {
                // The fragment's argument flag is handed on under the view model's extra key.
                val extras: Extras = MutableExtras(0)
                val fragment = captured as BluetoothEnablementFragment
                val key = BluetoothEnablementViewModel.EXTRA_KEY
                val flag = (fragment.args.value as BluetoothEnablementArgs).flag
                extras.map.put(key, flag)
                extras
            }
            12 -> createFactory()
            13 -> createFactory()
            14 -> createFactory()
            15 -> {
                val fragment = captured as FeatureConfigFragment
                val repository = (AppUtils.appComponent(fragment) as AppComponent).services.featureRepository()
                val flags = (AppUtils.appComponent(fragment) as AppComponent).services.featureFlags()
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
                // FeatureConfigState receives the sorted list, not the field declaration order.
                val sorted = visible.sortedWith(Comparators(4))
                FeatureConfigState(repository, sorted)
            }
            16 -> createFactory()
            17 -> {
                val activity = captured as V4MainActivity
                val factory = MainViewModelFactory((activity.application as DuoMobileApplication).appComponent)
                ViewModelProvider(activity, factory).get(MainViewModel::class.java)
            }
            18 -> {
                val view = captured as ElneMexCardView
                val customerLogo: ImageView = view.binding.customerLogo
                val accountTypeLabel: TextView = view.binding.accountTypeLabel
                val accountLabel: TextView = view.binding.accountLabel
                // The views are listed in this order: logo, account type label, account label.
                listOf<View>(customerLogo, accountTypeLabel, accountLabel)
            }
            19 -> {
                val state = captured as ScreenState
                val x = state.displaySize.x
                state.submit(Action(x, 3))
                // This branch is run for its side effect of submitting the action built from the
                // display width, so it returns Unit.
                Unit
            }
            20 -> createFactory()
            21 -> createFactory()
            22 -> readAccountId()
            23 -> readAccountId()
            24 -> readAccountId()
            25 -> readAccountId()
            26 -> createFactory()
            27 -> (captured as QrCodeHolder).bitmap
            28 -> createFactory()
            else -> createFactory()
        }
    }

    /**
     * Only ids 22-25 reach here. Id 25, and any other id, reads the third-party args.
     */
    fun readAccountId(): String {
        return when (id) {
            22 -> ((captured as ReconnectAdminAccountFragment).args.value as ReconnectAdminAccountArgs).accountId
            23 -> ((captured as ReconnectDuoAccountFragment).args.value as ReconnectDuoAccountArgs).accountId
            24 -> ((captured as ReconnectOfflineAccountFragment).args.value as ReconnectOfflineAccountArgs).accountId
            else -> ((captured as ReconnectThirdPartyAccountFragment).args.value as ReconnectThirdPartyAccountArgs).accountId
        }
    }

    /**
     * Ids 20 and 28 use AppUtils.viewModelFactory rather than FragmentViewModelFactory. Any id not
     * listed falls to the MitaLinDetailFragment case, so captured must then be that
     * fragment.
     */
    fun createFactory(): ViewModelProvider.Factory {
        return when (id) {
            7 -> FragmentViewModelFactory(0, captured as AddAccountActivationFragment)
            8 -> FragmentViewModelFactory(1, captured as AddAccountNameToGetCodeFragment)
            9 -> FragmentViewModelFactory(2, captured as HeadBackToAppFragment)
            12 -> FragmentViewModelFactory(3, captured as EditAccountFragment)
            13 -> FragmentViewModelFactory(4, captured as AnalyticsDisclosureFragment)
            14 -> FragmentViewModelFactory(5, captured as ThirdPartyHowItWorksFragment)
            16 -> FragmentViewModelFactory(6, captured as GardeLiaLoadingDialogFragment)
            20 -> AppUtils.viewModelFactory(captured as OsPwlWhyIsThisRequiredFragment)
            21 -> FragmentViewModelFactory(8, captured as ReconnectAccountFragment)
            26 -> FragmentViewModelFactory(9, captured as RestoreOldPhonePromptFragment)
            28 -> AppUtils.viewModelFactory(captured as QrCodeLoadingDialogFragment)
            else -> FragmentViewModelFactory(10, captured as MitaLinDetailFragment)
        }
    }
}
