package com.welsarix.duomobile.ui.enrollment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import app.nav.args.ActionProceedToSetUpDriveInstructions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The backup prompt after a first third-party account: "don't back up" turns backups off and leaves it. */
@RunWith(RobolectricTestRunner.class)
public class EnrollmentBackupSetUpDriveInfoFragmentTest {

    @Test
    public void dontBackUpTurnsBackupsOffAndLeavesThePrompt() {
        MainScreen.addAccount("alice@example.com");
        MainScreen main = MainScreen.start();
        // As saving the name of a first third-party account opens it.
        main.nav.navigate(new ActionProceedToSetUpDriveInstructions(true));
        ShadowLooper.idleMainLooper();
        Button dontBackUp = main.current().requireView().findViewById(R.id.dont_backup);
        assertTrue(dontBackUp.getText().length() > 0);

        // The user taps the middle of the button.
        int[] at = new int[2];
        dontBackUp.getLocationInWindow(at);
        touch(dontBackUp.getRootView(), at[0] + dontBackUp.getWidth() / 2f, at[1] + dontBackUp.getHeight() / 2f);
        assertEquals(R.id.enrollment_disable_third_party_backup_destination, main.nav.getCurrentDestination().getId());

        AlertDialog dialog = (AlertDialog) ((DialogFragment) main.current()).getDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog hands its answer back to the prompt, which goes on to the linked account.
        assertEquals(R.id.enrollment_3p_account_linked_destination, main.nav.getCurrentDestination().getId());
        assertEquals(Boolean.FALSE, MainScreen.component().getBackupSettings().otpSecretSetting.getValue());

        // Back on the prompt, the answer it already ran isn't run again.
        main.controller.get().getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.backup_set_up_drive_instructions_destination, main.nav.getCurrentDestination().getId());
    }

    private static void touch(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper();
    }
}
