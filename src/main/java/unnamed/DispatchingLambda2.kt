/*
 * One no-arg function class serves many call sites: kind picks the branch, and param is cast to
 * the type that branch needs. A param of the wrong type for its kind fails at that cast with
 * ClassCastException. Some branches run a side effect and return Unit. Others build and return an
 * object, such as an iterator, list, pattern, argument bundle, backup helper or app startup. Any
 * kind not listed, including negative values, falls through to the HeadBackToAppFragment branch.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.restore.DuoBackupAgent
import com.welsarix.duomobile.ui.add_account.AddAccountItemViewModel
import com.welsarix.duomobile.ui.add_account.HeadBackToAppFragment
import com.welsarix.duomobile.ui.edit_account.EditAccountFragment
import com.welsarix.duomobile.ui.enrollment.EnrollmentAutoRestoreNoBackupFragment
import com.welsarix.duomobile.ui.enrollment.EnrollmentAutoRestoreNoBackupOrPasscodeFragment
import com.welsarix.duomobile.ui.enrollment.EnrollmentAutoRestoreNoPasscodeFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selroto.cryptocomply.android.FipsLoader
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.IdConfig
import com.jalrador.sdk2.inquiry.governmentid.IdConfigForCountry
import com.jalrador.sdk2.inquiry.tracking.model.GovIdCaptureMethod
import com.jalrador.sdk2.inquiry.tracking.model.GovIdCaptureState
import com.jalrador.sdk2.inquiry.tracking.model.GovernmentIdStateEventData
import com.jalrador.sdk2.inquiry.workflows.WorkflowState
import java.io.File
import java.util.Objects
import java.util.regex.Pattern

class DispatchingLambda2(@JvmField val param: Any?, @JvmField val kind: Int) : NoArgFunction {
   override fun invoke(): Any? {
      val target = param
      return when (kind) {
         0 -> target as CachedValue
         1 -> {
            val controller = target as SyncController
            // The sync task is launched only when the controller is enabled; Unit is returned in
            // both cases.
            if (controller.enabled) {
               CoroutineLauncher.launchDefault(controller.scope, null, null, SyncControllerTask(controller, null, 8), 3)
            }
            UnitValue.INSTANCE
         }
         2 -> (target as ServiceProvider).get() as ProvidedService
         3 -> {
            val layout = target as BottomSheetLayout
            // The sheet view must be a FrameLayout for BottomSheetBehavior.from to accept it.
            BottomSheetBehavior.from(layout.sheet as FrameLayout).M(5)
            val root = layout.root
            ViewBinder.bind(root, null)
            UnitValue.INSTANCE
         }
         4 -> {
            val task = target as PendingTask
            // The flag is cleared before run(), so a reschedule made inside run() is not
            // overwritten afterwards.
            task.scheduled = false
            task.run()
            UnitValue.INSTANCE
         }
         // Each call returns a fresh iterator over the same iterable.
         5 -> (target as Iterable<*>).iterator()
         6 -> CollectionHelpers.toMutableList(target as ItemSource)
         7 -> (target as BleConnection).gatt
         8 -> FloatState(target as FloatSource, 0.0f)
         9 -> (target as DeferredValue).compute()
         10 -> {
            (target as JobHolder).job = null
            UnitValue.INSTANCE
         }
         11 -> (target as FileProducer).fileFactory.invoke() as File
         // For example, maxDecimals 2 gives -?[0-9]*+((\.[0-9]{0,2})?)||(\.)? which fully matches
         // "-12.34" and "5." but not "1.234", because the third decimal digit is left over.
         12 -> Pattern.compile("-?[0-9]*+((\\.[0-9]{0," + (target as DecimalFilter).maxDecimals + "})?)||(\\.)?")
         13 -> {
            (target as ClosableSession).close()
            UnitValue.INSTANCE
         }
         14 -> {
            val context: Context = target as DuoBackupAgent
            // Kind 14 builds the backup helper. The tracker is reused when one is registered;
            // otherwise it is built from shared preferences.
            val agentState = DuoBackupAgent.agentState
            val applicationContext = context.applicationContext
            if (TrackingRegistry.tracker != null) {
               CiStaticFacade.flush()
            } else {
               val sharedPreferences = applicationContext.getSharedPreferences(PreferenceFiles.nameFor(applicationContext), 0)
               val trackingDefaults = TrackingConfig.defaults
               // enable_tracking defaults to true, so tracking is off only when false was stored.
               val trackingDisabled = !sharedPreferences.getBoolean("enable_tracking", true)
               val tracker = PreferenceTracker(sharedPreferences, trackingDisabled)
               CiStaticFacade.reset()
               // Registering the tracker makes later calls take the flush path instead of
               // rebuilding it.
               TrackingRegistry.tracker = tracker
            }

            // A failed FIPS install is caught, so the helper is still built.
            try {
               FipsLoader().install(context, true)
               CiStaticFacade.resume()
            } catch (e: Throwable) {
               CiStaticFacade.stop()
            }

            val application = context.applicationContext as Application
            // AppComponents must be initialized before getInstance() is queried for the storage
            // entry point; kind 15 keeps the same order.
            AppComponents.initialize(application)
            val storage = (AppComponents.getInstance().get(StorageEntryPoint::class.java) as StorageEntryPoint).storage()
            val source = StorageBackupSource(Objects.requireNonNull(storage))
            val defaults = BackupDefaults.INSTANCE
            val coordinator = BackupCoordinator(application, source, defaults)
            (BackupAgentFactory(application, coordinator).helper as LazyValue).value as BackupHelper
         }
         15 -> {
            val application = target as DuoMobileApplication
            // Kind 15 assembles app startup from an upgrade check and two migrations.
            val migrations = arrayOfNulls<AppMigration>(2)
            AppComponents.initialize(application)
            val storage = (AppComponents.getInstance().get(StorageEntryPoint::class.java) as StorageEntryPoint).storage()
            val sharedPreferences = application.getSharedPreferences(PreferenceFiles.nameFor(application), 0)
            val versionTracker = AppVersionTracker()
            versionTracker.preferences = sharedPreferences
            // lastLaunchedVersion is 0 when the key was never saved.
            versionTracker.lastLaunchedVersion = sharedPreferences.getInt("last_launched_app_version", 0)
            val upgradeCheck = UpgradeCheck(storage, versionTracker)
            // The list keeps array order, so the migration built with 1 comes before the one built
            // with 0.
            migrations[0] = AppMigration(application, 1)
            migrations[1] = AppMigration(application, 0)
            val list = CollectionHelpers.listOf(migrations)
            val coordinator = BackupCoordinator(application, upgradeCheck, list)
            val options = StartupOptions(7)
            AppStartup(application, coordinator, options)
         }
         16 -> FragmentCallback(1, target as EditAccountFragment)
         17 -> {
            val fragment = target as EnrollmentAutoRestoreNoBackupFragment
            // Kinds 17 to 19 differ only in fragment and nav-args type: each returns a fresh
            // bundle holding the nav argument under EnrollmentExtras.argumentKey.
            val extras: ExtrasBase = ExtrasBuilder(0)
            val key = EnrollmentExtras.argumentKey
            val argument = (fragment.navArgs.value as NoBackupArgs).argument
            extras.map.put(key, argument)
            extras
         }
         18 -> {
            val fragment = target as EnrollmentAutoRestoreNoBackupOrPasscodeFragment
            val extras: ExtrasBase = ExtrasBuilder(0)
            val key = EnrollmentExtras.argumentKey
            val argument = (fragment.navArgs.value as NoBackupOrPasscodeArgs).argument
            extras.map.put(key, argument)
            extras
         }
         19 -> {
            val fragment = target as EnrollmentAutoRestoreNoPasscodeFragment
            val extras: ExtrasBase = ExtrasBuilder(0)
            val key = EnrollmentExtras.argumentKey
            val argument = (fragment.navArgs.value as NoPasscodeArgs).argument
            extras.map.put(key, argument)
            extras
         }
         20 -> {
            val workflow = target as GovernmentIdWorkflow
            val result = UnitValue.INSTANCE
            val state: WorkflowState = workflow.currentState()
            // Only an AutoClassificationError state causes a transition; any other state leaves
            // the workflow untouched and Unit is returned.
            val error = state as? GovernmentIdState.AutoClassificationError
            if (error != null) {
               val countries = error.j
               var idClass: String? = null
               val countryCode: String?
               // A single country with a single ID type is preselected
               if (countries.size == 1) {
                  val country = ListHelpers.first(countries) as IdConfigForCountry
                  if (country.c.size == 1) {
                     idClass = (ListHelpers.first(country.c) as IdConfig).a
                  }
                  countryCode = country.b
               } else {
                  countryCode = null
                  idClass = null
               }

               val part = error.b
               val parts = error.c
               val partsCompleted = error.d
               val index = error.e
               val backState = GovernmentIdStates.previousState(workflow, true)
               val selectedId = error.g
               val extraParts = error.h
               val properties = CameraProperties(null, null, null, 0, 31, 0)
               // The new manual-select state carries the error's fields over unchanged and adds
               // the countries, preselection and default camera properties.
               workflow.transitionTo(
                  GovernmentIdState.AutoClassificationManualSelect(
                     part, parts, partsCompleted, index, backState, selectedId, extraParts,
                     properties, countries, countryCode, idClass
                  )
               )
            }

            result
         }
         // These kinds all send the same ScreenEvent singleton to an ActionHandler.
         21, 22, 23, 27, 28 -> {
            (target as ActionHandler).invoke(ScreenEvent.INSTANCE)
            UnitValue.INSTANCE
         }
         // Kinds 24 and 26 send that ScreenEvent to an EventDispatcher instead.
         24, 26 -> {
            (target as EventDispatcher).dispatch(ScreenEvent.INSTANCE)
            UnitValue.INSTANCE
         }
         25 -> {
            val logger = (target as GovernmentIdCapture).trackingEventsLogger
            val state = GovIdCaptureState.TAKING_PHOTO
            val method = GovIdCaptureMethod.MANUAL
            // Kind 25 logs a TAKING_PHOTO state with the MANUAL capture method.
            logger.logGovernmentIdStateEvent(GovernmentIdStateEventData(state, method))
            UnitValue.INSTANCE
         }
         else -> {
            val fragment = target as HeadBackToAppFragment
            val extras: ExtrasBase = ExtrasBuilder(0)
            val key = AddAccountItemViewModel.item
            // The HeadBackToAppState item is stored under AddAccountItemViewModel.item in a new
            // bundle.
            val item = (fragment.backToAppViewModel.value as HeadBackToAppState).item
            extras.map.put(key, item)
            extras
         }
      }
   }
}
