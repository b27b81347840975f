/*
 * Tests when InAppReviewManager.shouldPrompt allows a review prompt and what a refused review flow
 * leaves behind. All three tests share the application's component graph and its Settings2, whose
 * last-prompted timestamp and do-not-prompt flag decide shouldPrompt. The setup runs before each
 * test: it installs the Play Store package and forces the review feature on. The last test drives
 * the UI from a finished third-party restore to the review dialog. It taps the positive button and
 * waits for the review error that analytics collects, then checks that the user is back on the
 * account list and can still be asked later.
 */
package app.review;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import analytics.errors.DevAnalyticsException;
import app.analytics.AnalyticsLogger;
import app.analytics.EventBuffer;
import app.core.AppComponent;
import app.prefs.Settings2;
import app.restore.thirdparty.Action3prSuccessful;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;
import com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedFragment;
import com.google.android.play.core.review.ReviewException;

import exceptions.ExceptionProvider;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * When the app asks for a Play Store review (the end of a restore asks for one), and what a review
 * flow leaves behind when the Play Store's review service answers as it does without Google Play
 * (it refuses).
 */
@RunWith(RobolectricTestRunner.class)
public class InAppReviewTest {
    private final DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
    private final AppComponent graph = app.getAppComponent();
    private final Settings2 settings = graph.baseComponent.getSettings();

    @Before
    public void playStoreInstalledAndReviewFeatureOn() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        store.applicationInfo.nonLocalizedLabel = "Google Play Store";
        shadowOf(app.getPackageManager()).installPackage(store);
        // Without this override the feature flag could keep shouldPrompt false whatever the
        // settings hold.
        graph.baseComponent.getKeyStore().playStoreReview.repository.setOverride("playStoreReview", true);
    }

    @Test
    public void promptsOnlyOutsideTheCoolDownAndNeverAfterAReview() {
        InAppReviewManager manager = (InAppReviewManager) graph.appService26$delegate.getValue();
        // With no timestamp recorded and no flag set, a prompt is allowed.
        assertTrue(manager.shouldPrompt(false));

        // The long literal keeps the product from overflowing int: 100 days is 8,640,000,000 ms,
        // above Integer.MAX_VALUE of about 2.1e9.
        settings.lastPromptedForReviewTimestamp.setValue(System.currentTimeMillis() - 100L * 24 * 3600 * 1000);
        assertFalse(manager.shouldPrompt(false));

        // A timestamp 181 days back is used so that the false at the next assertion comes from the
        // do-not-prompt flag alone.
        settings.lastPromptedForReviewTimestamp.setValue(System.currentTimeMillis() - 181L * 24 * 3600 * 1000);
        settings.doNotPromptForReviewAgain.setValue(true);
        assertFalse(manager.shouldPrompt(false));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void refusedReviewFlowLeavesTheUserAskableAgain() throws Exception {
        // The view model wraps the same manager as the graph, so the check at the end reads the
        // settings the flow wrote.
        ReviewViewModel viewModel = new ReviewViewModel((InAppReviewManager) graph.appService26$delegate.getValue());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // On the view model's own dispatcher, as the review dialog starts it.
        BuildersKt.runBlocking(viewModel.dispatcher, (Function2) new ReviewFlowCoroutine(viewModel, activity, null));

        // assertNotEquals accepts both null and false, so it holds whether the flag was never
        // written or was written as false.
        assertNotEquals(Boolean.TRUE, settings.doNotPromptForReviewAgain.getValue());
        assertTrue(viewModel.manager.shouldPrompt(false));
    }

    @Test
    public void doneAfterARestoreAsksForAReviewAndYesReachesThePlayReview() {
        MainScreen.addAccount("alice@example.com");
        MainScreen main = MainScreen.start();
        // The issues the review flow reports are collected here.
        EventBuffer issues = new EventBuffer();
        ((AnalyticsLogger) ExceptionProvider.manager).primary = issues;

        // The end of a restore, as a third-party restore opens it; the user taps "Done".
        main.nav.navigate(new Action3prSuccessful(RestoreAccountsLinkedFragment.RestoreMode.THIRD_PARTY));
        // The looper is idled first so the navigation has finished and the restore screen's view
        // exists before the tap.
        ShadowLooper.idleMainLooper();
        assertTrue(MainScreen.tap(main.current().requireView(), main.host.getString(R.string.restore_accounts_linked_button)));
        assertEquals(R.id.review_soft_prompt_destination, main.nav.getCurrentDestination().getId());
        // The soft-prompt destination is a DialogFragment, so its AlertDialog is reached through
        // getDialog.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) main.current()).getDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The Play review service's answer (the stand-in's, without the Play Store: it refuses).
        MainScreen.await(() -> reported(issues, "ReviewInfo task awaiting failed") != null);
        // The ReviewException sits two causes deep in the reported exception; a status code of -1
        // is the refusal this environment gives.
        assertEquals(-1, ((ReviewException) reported(issues, "ReviewInfo task awaiting failed").getCause().getCause()).getStatus().getStatusCode());
        assertEquals(R.id.nav_accounts, main.nav.getCurrentDestination().getId());
        // A refused flow must not set the do-not-prompt flag.
        assertNotEquals(Boolean.TRUE, settings.doNotPromptForReviewAgain.getValue());

        // Back on the list from Settings, the prompt just answered doesn't come again.
        main.nav.navigate(R.id.nav_settings);
        ShadowLooper.idleMainLooper();
        // Back from Settings, the accounts list stays current, so the review dialog was not shown
        // again.
        main.controller.get().getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_accounts, main.nav.getCurrentDestination().getId());
    }

    /** The review issue reported with this message, or null. */
    private static DevAnalyticsException reported(EventBuffer issues, String message) {
        // Only REVIEW_ERROR issues whose message metadata equals the given text match. The first
        // match is returned, or null, which lets MainScreen.await poll until the issue appears.
        return (DevAnalyticsException) Arrays.stream(issues.events.toArray())
                .filter(e -> ((DevAnalyticsException) e).issue == DevAnalyticsIssue.REVIEW_ERROR
                        && message.equals(((DevAnalyticsException) e).nonPiiMetadata.get("message")))
                .findFirst().orElse(null);
    }
}
