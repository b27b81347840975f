package app.restore.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppComponent;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import restore.RestoreNavigationAction;

/**
 * The recovery password screen turns down a password that is too short, one its confirmation
 * doesn't match, and a common one (on the bundled list or with the vendor's name), each with its
 * own message, and then stores no recovery key; a good one is set behind the loading dialog, and
 * the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SetPasswordTest {

    @Test
    public void weakOrMismatchedPasswordsAreTurnedDownWithoutStoringAKey() throws Exception {
        AppComponent component = ((DuoMobileApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        SetPasswordViewModel screen = (SetPasswordViewModel) new RestoreViewModelFactory(component, true, false, true)
                .create(SetPasswordViewModel.class);
        screen.getPasswordError().observeForever(error -> { });

        assertEquals(R.string.third_party_restore_set_password_error_length, submit(screen, "short-pw", "short-pw"));
        assertEquals(R.string.third_party_restore_set_password_error_matching, submit(screen, "violet-harbour", "violet-harbor"));
        assertEquals(R.string.third_party_restore_set_password_error_common, submit(screen, "qwertyuiop", "qwertyuiop"));
        assertEquals(R.string.third_party_restore_set_password_error_length, submit(screen, "pw", "pw"));
        assertEquals(R.string.third_party_restore_set_password_error_common, submit(screen, "Acme-2024-pw", "Acme-2024-pw"));
        assertNull(component.getRecoveryKeyStore().keyParamsSetting.getValue());
    }

    @Test
    public void goodPasswordIsSetBehindTheLoadingDialogAndTheScreenCloses() {
        // A user with an account (a fresh install opens on the welcome screen instead of the list).
        MainScreen.addAccount("alice@example.com");
        MainScreen main = MainScreen.start();
        // The app's own way to the screen when a Drive restore has no third-party secrets to offer.
        RestoreNavigationAction.RESTORE_FLOW.invoke(main.nav);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_3pr_set_password, main.nav.getCurrentDestination().getId());
        ((TextInputLayout) main.current().requireView().findViewById(R.id.set_recovery_password)).getEditText()
                .setText("violet-harbour-1987");
        ((TextInputLayout) main.current().requireView().findViewById(R.id.set_recovery_password_confirm)).getEditText()
                .setText("violet-harbour-1987");
        main.current().requireView().findViewById(R.id.primary_button).performClick();
        ShadowLooper.idleMainLooper();

        Dialog loading = ((DialogFragment) main.current()).requireDialog();
        assertEquals("Setting your recovery password…", ((TextView) loading.findViewById(R.id.loading_title)).getText().toString());
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.nav_accounts);
        assertNotNull(MainScreen.component().getRecoveryKeyStore().keyParamsSetting.getValue());
    }

    /** Submits as the screen does, on the main thread, and waits (at most 5 s) for the answer. */
    private static int submit(SetPasswordViewModel screen, String password, String confirmation) throws InterruptedException {
        Job check = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> screen.setRecoveryPasswordAndRestoreTokens(password, confirmation, continuation));
        long deadline = System.currentTimeMillis() + 5000;
        while (check.isActive() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        if (check.isActive()) {
            check.cancel(null);
            fail("\"" + password + "\" was taken: the recovery key is being made");
        }
        Integer error = screen.getPasswordError().getValue();
        return error != null ? error : 0;
    }
}
