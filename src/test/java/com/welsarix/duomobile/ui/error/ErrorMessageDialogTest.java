/*
 * Maps a help exception through the app's error mapper, opens the resulting dialog through the
 * main navigation graph, and checks the dialog's text and help button. The mapper's output decides
 * both the dialog's content and its navigation target, so the test reaches the dialog the same way
 * a screen would.
 */
package com.welsarix.duomobile.ui.error;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.errors.DuoHelpException;
import app.error.ErrorDialogData;

import com.welsarix.duokit.model.DuoError;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The error dialog a screen opens for a mapped failure: it shows the mapped title and message,
 * and a server help link becomes a button with the link's label that opens the link.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorMessageDialogTest {

    @Test
    public void serverHelpLinkIsShownUnderItsLabelAndOpened() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        DuoError.HelpLink help = new DuoError.HelpLink();
        help.url = "https://help.example/restricted";
        help.text = "Learn more";
        // The exception's message and help link pass through the mapper, and the title shown comes
        // from the mapped error rather than the message.
        ErrorDialogData error = app.getAppComponent().getErrorMessageMapper().mapError(new DuoHelpException(
                40013, 400, "Your organization restricts this.", "https://api-1234.vendor.example/push/v2/transactions", false, null, help));

        V4MainActivity activity = Robolectric.buildActivity(V4MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main_fragment);
        NavController nav = host.getNavController();
        // The mapped data builds its own navigation directions, so the dialog opens as a
        // destination of the nav graph.
        nav.navigate(error.toDialogContent());
        ShadowLooper.idleMainLooper();
        FragmentManager fragments = host.getChildFragmentManager();
        List<Fragment> shown = fragments.getFragments();
        // The dialog fragment is taken from the end of the host's child fragment list, the most
        // recently added fragment.
        ErrorMessageDialogFragment dialogFragment = (ErrorMessageDialogFragment) shown.get(shown.size() - 1);
        AlertDialog dialog = (AlertDialog) dialogFragment.requireDialog();

        // The message view shows the server message verbatim.
        assertEquals("Your organization restricts this.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(app.getString(R.string.ERROR_AUTHENTICATION_RESTRICTED_TITLE),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The help link's text becomes the negative button's label.
        assertEquals("Learn more", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // Tapping that button starts an ACTION_VIEW activity on the application, with the link's
        // URL as its data.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://help.example/restricted", opened.getDataString());
    }
}
