/*
 * Routes each value emitted to this collector to one of nine branches, chosen by the case index
 * given at construction. target is cast to the type that branch expects. Most branches forward the
 * value or update state held by the target, then return unit. Case 6 can instead return the
 * suspension marker so the caller suspends, and case 1 returns null when an entry maps to an
 * unknown ordinal. Pairing an index with the wrong target type fails with a ClassCastException on
 * the first emit.
 */
package unnamed;

import android.app.Activity;

import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry;
import com.jalrador.sdk2.inquiry.selfie.SelfieState;
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow$Input;
import com.jalrador.sdk2.inquiry.selfie.selfieStep.SelfieStepFragment;
import com.jalrador.sdk2.inquiry.ui.UiState;
import com.jalrador.sdk2.inquiry.ui.UiWorkflow$Input;
import com.jalrador.sdk2.inquiry.ui.uiStep.UiStepFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.coroutines.Continuation;

public final class StateCollector2 implements ValueCollector {
    public final int caseIndex;
    public final Object target;

    public StateCollector2(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object target = this.target;
        Object unit = UnitValue.INSTANCE;
        CheckupEntryItem item = null;
        switch (this.caseIndex) {
            case 0:
                // Only ENABLE_SCREENSHOTS acts here; every other value is ignored and unit is
                // returned.
                if (((BackupAccountType) value) == BackupAccountType.ENABLE_SCREENSHOTS) {
                    ScreenshotGuard guard = (ScreenshotGuard) target;
                    Boolean enabled = guard.setting.get();
                    boolean allowScreenshots = enabled.booleanValue();
                    CiStaticFacade.resume();
                    // Each activity in the guard's set that is not destroyed has window flag 8192
                    // cleared when the setting is true and added when it is false. Destroyed
                    // activities are skipped but stay in the set.
                    Iterator it = ((LinkedHashSet<Activity>) guard.activities).iterator();
                    while (it.hasNext()) {
                        Activity activity = (Activity) it.next();
                        if (!activity.isDestroyed()) {
                            if (allowScreenshots) {
                                activity.getWindow().clearFlags(8192);
                            } else {
                                activity.getWindow().addFlags(8192);
                            }
                        }
                    }
                    if (allowScreenshots) {
                        // Any earlier job is cancelled before the new one is launched, so
                        // disableJob only ever tracks the latest launch.
                        CancellableJob job = guard.disableJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        guard.disableJob = CoroutineLauncher.launch(Preconditions.scopeOf(guard.scopeContext), new CoroutineLabel("Screenshot-Disable-coroutine"), null, new ScreenshotGuardTask(guard, null, 0), 2);
                    }
                }
                return unit;
            case 1:
                MitaLinInfo mitaLinInfo = (MitaLinInfo) value;
                MitaLinViewModel viewModel = (MitaLinViewModel) target;
                MutableSelection mutableSelection = viewModel.entriesState;
                // Produces one item per MitaLinEntry, in getEntries order. The selectItem
                // ordinal decides the item: 0 gives neutral, 1 failing, 2 passing.
                Iterable entries = MitaLinEntry.getEntries();
                ArrayList arrayList = new ArrayList(CollectionSizeKt.sizeOrDefault(10, entries));
                Iterator it2 = entries.iterator();
                while (it2.hasNext()) {
                    MitaLinEntry mitaLinEntry = (MitaLinEntry) it2.next();
                    int ordinal = MitaLinSelector.selectItem(mitaLinInfo, mitaLinEntry).ordinal();
                    if (ordinal == 0) {
                        item = new NeutralEntry(mitaLinEntry);
                    } else if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal ends emit with null before the update below, so
                            // entriesState keeps its previous value.
                            Assertions.noBranchMatched();
                            return null;
                        }
                        item = new PassingEntry(mitaLinEntry);
                    } else if (mitaLinEntry == MitaLinEntry.BIOMETRICS) {
                        BiometricEnrollmentType biometricEnrollmentType = viewModel.biometricType;
                        item = new FailingEntry(mitaLinEntry, biometricEnrollmentType.titleRes, biometricEnrollmentType.bodyRes);
                    } else {
                        item = new FailingEntry(mitaLinEntry, mitaLinEntry.getFailingTitleId(), mitaLinEntry.getFailingDescriptionId());
                    }
                    arrayList.add(item);
                }
                // The whole rebuilt list replaces the selection's value in a single update.
                mutableSelection.update(new CheckupEntries(arrayList));
                return unit;
            case 2:
                ((SelfieStepFragment) target).h0((SelfieStepScreen) value);
                return unit;
            case 3:
                SelfieWorkflow$Input selfieWorkflow$Input = (SelfieWorkflow$Input) value;
                SelfieHandler selfieHandler = (SelfieHandler) target;
                SelfieState selfieState = (SelfieState) selfieHandler.state.value();
                // Inputs that arrive while the handler's state is still null are dropped.
                if (selfieState != null) {
                    selfieHandler.onInput(selfieWorkflow$Input, selfieState);
                }
                return unit;
            case 4:
                ((SessionCoordinator) target).latest.set((SessionUpdate) value);
                return unit;
            case 5:
                ((UiStepFragment) target).h0((UiStepScreen) value);
                return unit;
            case 6:
                UiWorkflow$Input uiWorkflow$Input = (UiWorkflow$Input) value;
                AlarmSyncController alarmSyncController = (AlarmSyncController) target;
                UiState uiState = (UiState) alarmSyncController.state.value();
                if (uiState != null) {
                    Object outcome = AlarmSyncController.applyInput(alarmSyncController, uiWorkflow$Input, uiState, continuation);
                    // Returning the marker passes the suspension up to the caller; if applyInput
                    // finishes without suspending, unit is returned.
                    if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
                        return outcome;
                    }
                }
                return unit;
            case 7:
                float floatValue = ((Number) value).floatValue();
                ((ProgressHolder) target).progress.set(floatValue);
                return unit;
            default:
                // Null values are skipped; non-null values go to AccountsState.emit with the same
                // continuation.
                if (value != null) {
                    ((AccountsState) target).emit(value, continuation);
                }
                return unit;
        }
    }
}
