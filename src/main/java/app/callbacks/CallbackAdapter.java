/*
 * Lets a single class act as any of 21 callable member references, chosen by the integer kind (0
 * to 20) given at construction. The constructor looks up the owner class, member name and JVM
 * signature for that kind in three parallel switches and hands them to the superclass. invoke then
 * casts its one argument to what that member takes and runs the matching behaviour. Kinds of the
 * same shape share a helper: removeUpTo for the EventDatabase deletions (0 to 2), handleNavEvent
 * (8, 9), setFlag for boolean toggles (10, 18 to 20) and callSuspend for coroutine calls (12 to
 * 17). The rest run inline in invoke.
 */
package app.callbacks;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.w_2;
import androidx.lifecycle.j0_2;

import account.AccountException;

import analytics.DevIssueEvent;

import auth.google.AuthException;

import backup.BackupFailedException;
import pelrozo.BackupSettings;
import backup.FatalBackupException;
import backup.RestoreRepository;

import app.events.BackupStatusViewModel;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.settings.DividerPreference;
import com.welsarix.duomobile.ui.settings.SettingsFragment;
import com.google.android.material.navigation.NavigationView;

import app.customize.CustomizeAccountViewModel;

import files.FileStore;

import http.HttpStatusException;

import java.net.UnknownHostException;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import app.main.MainViewModel;

import navigation.NavEvents;

import p.f_2;
import p.z_2;

import app.push.ui.TransactionDeniedViewModel;

import reporting.AnalyticsReporter;

import restore.RestoreManager;

import app.feedback.LightnessFilter;
import app.feedback.UriColorCache;

import util.Helpers;

import app.wear.WearListenerChecker;
import app.wear.WearTesterViewModel;

import app.accountselect.SelectableGridItem;

public final class CallbackAdapter extends bk.i_2 implements ak.k_2 {
    /**
     * Set once in the constructor and read by every switch, so one instance always takes the same
     * branch.
     */
    public final int kind;

    // The kind selects which member of the receiver this reference stands for.
    public CallbackAdapter(int i, Object obj) {
        // The three lookups must agree index by index with each other and with invoke, so a new
        // kind needs a case in all four switches.
        super(1, obj, ownerOf(i), nameOf(i), signatureOf(i), 0);
        this.kind = i;
    }

    private static Class<?> ownerOf(int index) {
        switch (index) {
            case 1:
                return EventDatabase.class;
            case 2:
                return EventDatabase.class;
            case 3:
                return FileStore.class;
            case 4:
                return RestoreRepository.class;
            case 5:
                return RestoreRepository.class;
            case 6:
                return UriColorCache.class;
            case 7:
                return CustomizeAccountViewModel.class;
            case 8:
                return V4MainActivity.class;
            case 9:
                return V4MainActivity.class;
            case 10:
                return V4MainActivity.class;
            case 11:
                return MainViewModel.class;
            case 12:
                return TransactionDeniedViewModel.class;
            case 13:
                return RestoreManager.class;
            case 14:
                return RestoreManager.class;
            case 15:
                return RestoreManager.class;
            case 16:
                return RestoreManager.class;
            case 17:
                return RestoreManager.class;
            case 18:
                return BackupStatusViewModel.class;
            case 19:
                return SettingsFragment.class;
            case 20:
                return WearTesterViewModel.class;
            // Kind 0 has no case of its own in these lookups, so it reaches the default branch and
            // reports EventDatabase, matching the removeEvent name and signature below.
            default:
                return EventDatabase.class;
        }
    }

    private static String nameOf(int index) {
        switch (index) {
            case 1:
                return "removeIdentify";
            case 2:
                return "removeInterceptedIdentify";
            case 3:
                return "createAtomicFile";
            case 4:
                return "shouldRetryError";
            case 5:
                return "onTerminalError";
            case 6:
                return "calculateTopColor";
            case 7:
                return "onGridItemSelected";
            case 8:
                return "handleNotiContainerNavEvent";
            case 9:
                return "handleMainNavEvent";
            case 10:
                return "showOrHideMitaLin";
            case 11:
                return "logMenuInteraction";
            case 12:
                return "denyTransactionMistake";
            case 13:
                return "disableDuoRestore";
            case 14:
                return "disableThirdPartyRestore";
            case 15:
                return "attemptEnableThirdPartyRestore";
            case 16:
                return "updateBackupForChangedAccount";
            case 17:
                return "enableDuoRestore";
            case 18:
                return "setAutoRestoreSavesSecrets";
            case 19:
                return "updateBackupAndRestoreError";
            case 20:
                return "turnOnService";
            default:
                return "removeEvent";
        }
    }

    private static String signatureOf(int index) {
        switch (index) {
            case 1:
                return "removeIdentify(J)V";
            case 2:
                return "removeInterceptedIdentify(J)V";
            case 3:
                return "createAtomicFile(Ljava/lang/String;)Landroid/util/AtomicFile;";
            case 4:
                return "shouldRetryError(Ljava/lang/Throwable;)Z";
            case 5:
                return "onTerminalError(Ljava/lang/Throwable;)V";
            case 6:
                return "calculateTopColor(Landroid/net/Uri;)I";
            case 7:
                return "onGridItemSelected(Lcom/welsarix/duomobile/widgets/SelectableGridItem;)V";
            case 8:
                return "handleNotiContainerNavEvent(Lkotlin/jvm/functions/Function1;)V";
            case 9:
                return "handleMainNavEvent(Lkotlin/jvm/functions/Function1;)V";
            case 10:
                return "showOrHideMitaLin(Z)V";
            case 11:
                return "logMenuInteraction(Ljava/lang/String;)V";
            case 12:
                return "denyTransactionMistake(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 13:
                return "disableDuoRestore(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 14:
                return "disableThirdPartyRestore(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 15:
                return "attemptEnableThirdPartyRestore(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 16:
                return "updateBackupForChangedAccount(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 17:
                return "enableDuoRestore(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 18:
                return "setAutoRestoreSavesSecrets(Z)V";
            case 19:
                return "updateBackupAndRestoreError(Z)V";
            case 20:
                return "turnOnService(Z)V";
            default:
                return "removeEvent(J)V";
        }
    }

    /**
     * The result is unit for members declared to return void, and the member's own value
     * otherwise. A p0 of the wrong type throws ClassCastException, and a null p0 for the boolean
     * kinds throws NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object p0) {
        pj.n_2 unit = pj.n_2.a;
        Object receiver = this.b;
        switch (this.kind) {
            // Kinds 0 to 2 accept any Number, unbox it with longValue and leave the choice of
            // table to removeUpTo.
            case 0:
                removeUpTo(((Number) p0).longValue());
                return unit;
            case 1:
                removeUpTo(((Number) p0).longValue());
                return unit;
            case 2:
                removeUpTo(((Number) p0).longValue());
                return unit;
            case 3: {
                String name = (String) p0;
                return FileStore.newAtomicFile((FileStore) receiver, name);
            }
            case 4: {
                Throwable error = (Throwable) p0;
                // Returns false for auth, account, fatal-backup and backup-failed errors and for
                // an HTTP 401. Any other error, including an HTTP 503, returns true.
                return !(error instanceof AuthException) && !(error instanceof AccountException)
                        && !(error instanceof FatalBackupException) && !(error instanceof BackupFailedException)
                        && (!(error instanceof HttpStatusException) || ((HttpStatusException) error).statusCode != 401);
            }
            case 5: {
                Throwable error = (Throwable) p0;
                RestoreRepository repository = (RestoreRepository) receiver;
                // An UnknownHostException is not reported, so only other terminal errors reach
                // analytics.
                if (!(error instanceof UnknownHostException)) {
                    DevAnalyticsIssue issue = DevAnalyticsIssue.TERMINAL_DRIVE_ERROR;
                    DevIssueEvent event = new DevIssueEvent(issue, error, 4);
                    ((AnalyticsReporter) repository.analytics).report(event);
                }
                return unit;
            }
            case 6: {
                Uri uri = (Uri) p0;
                UriColorCache uriColorCache = (UriColorCache) receiver;
                uri.toString();
                Object[] logArgs = new Object[0];
                w_2.A(logArgs);
                // When the loader returns null, color stays null and the method falls back to
                // accentColor at the end.
                Bitmap bitmap = uriColorCache.loader.load(uri);
                int accentColor = uriColorCache.accentColor;
                Integer color;
                if (bitmap != null) {
                    // Quantize the (downscaled) bitmap and take the most populous swatch.
                    ArrayList targets = new ArrayList<>();
                    ArrayList filters = new ArrayList<>();
                    // A recycled bitmap is rejected before any scaling or pixel reads are tried on
                    // it.
                    if (bitmap.isRecycled()) {
                        throw new IllegalArgumentException("Bitmap is not valid");
                    }
                    filters.add(i4.f_2.a);
                    targets.add(i4.g_2.d);
                    targets.add(i4.g_2.e);
                    targets.add(i4.g_2.f);
                    targets.add(i4.g_2.g);
                    targets.add(i4.g_2.h);
                    targets.add(i4.g_2.i);
                    filters.add(new LightnessFilter());
                    int width = bitmap.getWidth();
                    int area = bitmap.getHeight() * width;
                    double scale;
                    // Images larger than 12544 pixels are shrunk to about that area. For 224x224
                    // the area is 50176, scale is sqrt(0.25) = 0.5, and the result is 112x112.
                    if (area > 12544) {
                        scale = Math.sqrt((double) 12544 / area);
                    } else {
                        // A negative scale marks images that are already small enough, and the
                        // check below keeps them at full size.
                        scale = -1.0;
                    }
                    Bitmap scaled;
                    if (scale <= 0.0) {
                        scaled = bitmap;
                    } else {
                        // Rounding up keeps each side at least one pixel. For example, 3000x10
                        // scales by about 0.6466 to 1940x7 rather than collapsing the short side.
                        scaled = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * scale),
                                (int) Math.ceil(bitmap.getHeight() * scale), false);
                    }
                    int scaledWidth = scaled.getWidth();
                    int scaledHeight = scaled.getHeight();
                    int[] pixels = new int[scaledWidth * scaledHeight];
                    scaled.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
                    i4.d_2[] filterArray = filters.isEmpty() ? null : (i4.d_2[]) filters.toArray(new i4.d_2[filters.size()]);
                    i4.b_2 quantizer = new i4.b_2(pixels, 16, filterArray);
                    // scaled is the same object as bitmap when no scaling happened, so this guard
                    // recycles only the temporary copy and leaves the loaded bitmap alone.
                    if (scaled != bitmap) {
                        scaled.recycle();
                    }
                    ArrayList swatches = quantizer.c;
                    SparseBooleanArray usedColors = new SparseBooleanArray();
                    z_2 selected = new f_2(0);
                    int swatchCount = swatches.size();
                    // Starting at Integer.MIN_VALUE makes the first swatch win when the list is
                    // not empty. An empty list leaves dominant null, and the accent color is used.
                    int maxPopulation = Integer.MIN_VALUE;
                    i4.e_2 dominant = null;
                    for (int i = 0; i < swatchCount; i++) {
                        i4.e_2 swatch = (i4.e_2) swatches.get(i);
                        int population = swatch.e;
                        // The comparison is strict, so on equal populations the earlier swatch
                        // stays dominant.
                        if (population > maxPopulation) {
                            dominant = swatch;
                            maxPopulation = population;
                        }
                    }
                    int targetCount = targets.size();
                    for (int i = 0; i < targetCount; i++) {
                        i4.g_2 target = (i4.g_2) targets.get(i);
                        float[] weights = target.c;
                        float total = 0.0F;
                        for (float weight : weights) {
                            if (weight > 0.0F) {
                                total += weight;
                            }
                        }
                        // Positive weights are divided by their sum and written back into the
                        // target's own array. For example, {1, 2, 1} becomes {0.25, 0.5, 0.25},
                        // and an all-zero array is left unchanged.
                        if (total != 0.0F) {
                            int length = weights.length;
                            for (int k = 0; k < length; k++) {
                                float weight = weights[k];
                                if (weight > 0.0F) {
                                    weights[k] = weight / total;
                                }
                            }
                        }
                        int count = swatches.size();
                        float bestScore = 0.0F;
                        i4.e_2 best = null;
                        for (int k = 0; k < count; k++) {
                            i4.e_2 swatch = (i4.e_2) swatches.get(k);
                            float[] hsl = swatch.b();
                            float saturation = hsl[1];
                            float[] saturationRange = target.a;
                            // Each range array is read as min at 0, ideal at 1 and max at 2.
                            // Indices 0 and 2 bound the match here, and index 1 is the ideal used
                            // in the score.
                            if (saturation >= saturationRange[0] && saturation <= saturationRange[2]) {
                                float lightness = hsl[2];
                                float[] lightnessRange = target.b;
                                if (lightness >= lightnessRange[0] && lightness <= lightnessRange[2]
                                        && !usedColors.get(swatch.d)) {
                                    float[] swatchHsl = swatch.b();
                                    int dominantPopulation;
                                    if (dominant != null) {
                                        dominantPopulation = dominant.e;
                                    } else {
                                        dominantPopulation = 1;
                                    }
                                    float[] targetWeights = target.c;
                                    float saturationWeight = targetWeights[0];
                                    float saturationScore = saturationWeight > 0.0F
                                            ? (1.0F - Math.abs(swatchHsl[1] - saturationRange[1])) * saturationWeight : 0.0F;
                                    float lightnessWeight = targetWeights[1];
                                    float lightnessScore = lightnessWeight > 0.0F
                                            ? (1.0F - Math.abs(swatchHsl[2] - lightnessRange[1])) * lightnessWeight : 0.0F;
                                    float populationWeight = targetWeights[2];
                                    // Each term grows as the swatch nears the ideal or the
                                    // dominant population. With saturation 0.8 against ideal 1.0
                                    // at weight 0.25 the first term is 0.2. Lightness 0.5 against
                                    // ideal 0.5 at weight 0.5 gives 0.5. A population of 50
                                    // against a dominant 200 at weight 0.25 gives 0.0625, for a
                                    // total of 0.7625.
                                    float score = saturationScore + lightnessScore + (populationWeight > 0.0F
                                            ? populationWeight * ((float) swatch.e / dominantPopulation) : 0.0F);
                                    // The first swatch that fits becomes best even with a score of
                                    // 0, and ties keep the earlier swatch.
                                    if (best == null || score > bestScore) {
                                        bestScore = score;
                                        best = swatch;
                                    }
                                }
                            }
                        }
                        if (best != null) {
                            // Recording the chosen color here is what excludes it for the targets
                            // handled after this one.
                            usedColors.append(best.d, true);
                        }
                        selected.put(target, best);
                    }
                    usedColors.clear();
                    // The returned color is the most populous swatch's d, whatever the per-target
                    // matches chose. accentColor is used only when there are no swatches.
                    color = dominant != null ? dominant.d : accentColor;
                } else {
                    color = null;
                }
                return color != null ? color.intValue() : accentColor;
            }
            case 7: {
                SelectableGridItem item = (SelectableGridItem) p0;
                CustomizeAccountViewModel viewModel = (CustomizeAccountViewModel) receiver;
                j0_2 selectedItem = viewModel.selectedItem;
                SelectableGridItem current = (SelectableGridItem) selectedItem.d();
                // Items are compared by color, not identity. Passing an item whose color equals
                // the current selection hands null to selectedItem.m, and any other item, or a
                // null current, hands over the item itself.
                if (current != null && current.getColor() == item.getColor()) {
                    selectedItem.m(null);
                } else {
                    selectedItem.m(item);
                }
                return unit;
            }
            case 8:
                // Kinds 8 and 9 both cast p0 to ak.k_2 and let handleNavEvent choose between the
                // two activity paths.
                handleNavEvent((ak.k_2) p0);
                return unit;
            case 9:
                handleNavEvent((ak.k_2) p0);
                return unit;
            case 10:
                // Kinds 10 and 18 to 20 unbox p0 and let setFlag choose the receiver by kind.
                setFlag((Boolean) p0);
                return unit;
            case 11: {
                String menuItem = (String) p0;
                ((MainViewModel) receiver).logMenuInteraction(menuItem);
                return unit;
            }
            case 12:
                // Whatever the suspend call returns, a value or a suspension marker, is passed
                // straight back to the caller.
                return callSuspend((Continuation) p0);
            case 13:
                return callSuspend((Continuation) p0);
            case 14:
                return callSuspend((Continuation) p0);
            case 15:
                return callSuspend((Continuation) p0);
            case 16:
                return callSuspend((Continuation) p0);
            case 17:
                return callSuspend((Continuation) p0);
            case 18:
                setFlag((Boolean) p0);
                return unit;
            case 19:
                setFlag((Boolean) p0);
                return unit;
            default:
                setFlag((Boolean) p0);
                return unit;
        }
    }

    /**
     * Runs the coroutine members for kinds 12 to 17 on the receiver and returns each call's result
     * unchanged. Anything above 16 reaches the default branch.
     */
    public final Object callSuspend(Continuation continuation) {
        Object receiver = this.b;
        switch (this.kind) {
            case 12: {
                TransactionDeniedViewModel viewModel = (TransactionDeniedViewModel) receiver;
                PushTransaction transaction = viewModel.transaction;
                String urgId = transaction.getUrgId();
                boolean pushReceived = transaction.getPushReceived();
                boolean enabled = viewModel.config.enabled;
                // The transaction's urgId and push-received flag, together with the config's
                // enabled flag, go to the shared deny helper along with this continuation.
                return Helpers.denyTransaction(viewModel.transactionRepository, viewModel.accountKey, urgId,
                        pushReceived, false, enabled, continuation);
            }
            case 13:
                return ((RestoreManager) receiver).disableFirstPartyRestore(continuation);
            case 14:
                return ((RestoreManager) receiver).disableThirdPartyRestore(continuation);
            case 15:
                return ((RestoreManager) receiver).attemptEnableThirdPartyRestore(continuation);
            case 16:
                // Kind 16 calls updateBackup with false and kind 17, through the default branch,
                // calls it with true. The two differ only in that flag.
                return ((RestoreManager) receiver).updateBackup(false, continuation);
            default:
                return ((RestoreManager) receiver).updateBackup(true, continuation);
        }
    }

    /**
     * Deletes from the table that matches the kind: events for 0, identifys for 1, and
     * identify_interceptor for 2 and above.
     */
    public final void removeUpTo(long maxId) {
        switch (this.kind) {
            case 0: {
                EventDatabase database = (EventDatabase) this.b;
                // Each delete holds the database's monitor, so it cannot interleave with other
                // code that synchronizes on the same database.
                synchronized (database) {
                    database.removeFromTable(maxId, "events");
                }
                return;
            }
            case 1: {
                EventDatabase database = (EventDatabase) this.b;
                synchronized (database) {
                    database.removeFromTable(maxId, "identifys");
                }
                return;
            }
            default: {
                EventDatabase database = (EventDatabase) this.b;
                synchronized (database) {
                    // At a database version below 4 this kind deletes nothing and returns quietly.
                    if (database.version >= 4) {
                        database.removeFromTable(maxId, "identify_interceptor");
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 8 hands the event to the activity's own handler. Every other kind looks up the main nav
     * host's controller and passes the event, controller and resources to NavEvents.handle.
     */
    public final void handleNavEvent(ak.k_2 event) {
        Object receiver = this.b;
        switch (this.kind) {
            case 8: {
                V4MainActivity activity = (V4MainActivity) receiver;
                activity.handleNotiContainerNavEvent(event);
                return;
            }
            default: {
                e.n_2 activity = (V4MainActivity) receiver;
                e4.j0_2 navController = Helpers.findNavController(activity, R.id.nav_host_main_fragment);
                Resources resources = activity.getResources();
                NavEvents.handle(event, navController, resources);
                return;
            }
        }
    }

    /**
     * Applies z to a receiver chosen by kind. 10 is the activity's menu, 18 the backup settings,
     * 19 the settings fragment's error display, and anything else the wear listener component.
     */
    public final void setFlag(boolean z) {
        Object receiver = this.b;
        switch (this.kind) {
            case 10: {
                NavigationView navView = ((V4MainActivity) receiver).navView;
                // If the menu has no security checkup item, the call changes nothing.
                MenuItem item = navView.getMenu().findItem(R.id.security_checkup_navigation);
                if (item != null) {
                    item.setVisible(z);
                }
                return;
            }
            case 18: {
                BackupStatusViewModel viewModel = (BackupStatusViewModel) receiver;
                BackupSettings settings = viewModel.settings;
                settings.setSavesSecrets(z);
                // The value published is the one read back from settings, not z itself, so the
                // view model shows what getSavesSecrets returns after the write.
                Boolean savesSecrets = settings.getSavesSecrets();
                viewModel.savesSecrets.k(savesSecrets);
                return;
            }
            case 19: {
                SettingsFragment fragment = (SettingsFragment) receiver;
                // 8 is View.GONE, which takes the view out of the layout as well as hiding it.
                int hidden = 8;
                if (z) {
                    DividerPreference preference = fragment.backupPreference;
                    if (preference != null) {
                        // showError is set before errorText is checked. A missing or empty
                        // errorText therefore throws IllegalStateException with the flag already
                        // true and the views not yet updated.
                        preference.showError = true;
                        String errorText = preference.errorText;
                        if (errorText == null || errorText.length() == 0) {
                            throw new IllegalStateException("Cannot show error on preference without error.");
                        }
                        View errorView = preference.errorView;
                        if (errorView != null) {
                            // 0 is View.VISIBLE. While the error shows, the summary is gone.
                            errorView.setVisibility(0);
                        }
                        View summaryView = preference.summaryView;
                        if (summaryView != null) {
                            summaryView.setVisibility(8);
                        }
                        preference.g();
                    }
                } else {
                    DividerPreference preference = fragment.backupPreference;
                    if (preference != null) {
                        preference.showError = false;
                        View errorView = preference.errorView;
                        if (errorView != null) {
                            errorView.setVisibility(8);
                        }
                        TextView summaryView = preference.summaryView;
                        if (summaryView != null) {
                            CharSequence text = summaryView.getText();
                            // When the error is cleared, the summary comes back only if it has
                            // non-empty text, and stays gone otherwise.
                            summaryView.setVisibility(text != null && text.length() != 0 ? 0 : hidden);
                        }
                        preference.g();
                    }
                }
                return;
            }
            default: {
                WearTesterViewModel viewModel = (WearTesterViewModel) receiver;
                WearListenerChecker checker = viewModel.checker;
                if (z) {
                    // Passes COMPONENT_ENABLED_STATE_ENABLED (1) or DISABLED (2) with the
                    // DONT_KILL_APP flag (1), so the app process is not killed by the change.
                    checker.context.getPackageManager().setComponentEnabledSetting(checker.component, 1, 1);
                } else {
                    checker.context.getPackageManager().setComponentEnabledSetting(checker.component, 2, 1);
                }
                // The state published is read back from the checker, not taken from z, so it shows
                // what the package manager actually applied.
                viewModel.serviceEnabled.m(checker.isEnabled());
                return;
            }
        }
    }
}
