/*
 * Pushes a freshly started main activity's push host to the unrecoverable-error dialog by hand,
 * presses its positive button, and checks that the host is back at its start screen.
 */
package com.welsarix.duomobile.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welsarix.duomobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A push response error that can't be recovered from: its dialog's OK leads back to the start of the
 * push graph.
 */
@RunWith(RobolectricTestRunner.class)
public class PushStartTest {
    @Test
    public void unrecoverableErrorGoesBackToThePushStart() {
        PushScreen screen = PushScreen.start();
        // The error destination reads a title, a message, a button text given as a string resource
        // id rather than text, and a url.
        Bundle args = new Bundle();
        args.putString("title", "Push failed");
        args.putString("message", "This request can't be completed.");
        args.putInt("buttonTextId", R.string.app_name);
        args.putString("url", "https://help.vendor.example/");
        // Navigating by id skips the push response flow; the idle runs the pending fragment work
        // so the dialog exists when it is looked up.
        screen.nav.navigate(R.id.push_unrecoverable_error_destination, args);
        PushScreen.idle();

        // shown(true) returns the last DialogFragment among the host's children, and its dialog is
        // expected to be an AlertDialog.
        Dialog dialog = ((DialogFragment) screen.shown(true)).getDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PushScreen.idle();

        assertEquals(R.id.push_start_destination, screen.destination());
        // Both the destination id and the fragment class are checked; if the check fails, the
        // message prints the fragment that was shown.
        assertTrue(String.valueOf(screen.shown(false)), screen.shown(false) instanceof PushStartDestinationFragment);
    }
}
