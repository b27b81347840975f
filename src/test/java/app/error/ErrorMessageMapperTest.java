/*
 * Gets the mapper from the application's component and feeds it DuoHelpException instances, each
 * with a chosen error code, HTTP status, message, URL, retryable flag and help link, plus
 * exceptions that carry no HTTP details. The returned ErrorDialogData fields are compared with
 * resolved string resources or with the values passed in. Server cases use five-digit codes whose
 * first three digits equal the status, for example 40013 with 400. Failures before any answer pass
 * the same negative number as both code and status.
 */
package app.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.auth.errors.DuoHelpException;
import app.keystore.KeyGenerationException;

import com.welsarix.duokit.model.DuoError;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Which dialog text the app's ErrorMessageMapper gives for which failure. The exceptions are
 * built the way DuoApiClient.executeCall builds them: a parsed server error keeps its code beside
 * the HTTP status and is not retryable; a failed call (-1) or FIPS failure (-3) is retryable.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorMessageMapperTest {
    /**
     * Each case appends its own endpoint path to this base URL.
     */
    private static final String API = "https://api-1234.vendor.example/push/v2/";

    /**
     * Looked up on each call, so every case gets whatever mapper the component hands out.
     */
    private ErrorMessageMapper mapper() {
        return ((DuoMobileApplication) RuntimeEnvironment.getApplication()).getAppComponent().getErrorMessageMapper();
    }

    /**
     * Resolves through the Robolectric application, so the expected text follows the app's current
     * resources.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void serverErrorsGetTheirDialogByStatusAndCode() {
        DuoError.HelpLink help = new DuoError.HelpLink();
        help.url = "https://help.example/restricted";
        help.text = "Learn more";
        ErrorDialogData restricted = mapper().mapError(
                new DuoHelpException(40013, 400, "Your organization restricts this.", API + "transactions", false, null, help));
        assertEquals(text(R.string.ERROR_AUTHENTICATION_RESTRICTED_TITLE), restricted.title);
        assertEquals("Your organization restricts this.", restricted.message);
        assertEquals("https://help.example/restricted", restricted.link);
        assertEquals("Learn more", restricted.linkLabel);

        ErrorDialogData badDate = mapper().mapError(
                new DuoHelpException(40105, 401, "Invalid signature", API + "transactions", false, null, null));
        assertEquals(text(R.string.ERROR_BAD_DATE_TITLE), badDate.title);
        assertEquals(text(R.string.ERROR_BAD_DATE_MSG), badDate.message);

        ErrorDialogData badCode = mapper().mapError(
                new DuoHelpException(40400, 404, "Not found", API + "activation/AbCdEf", false, null, null));
        assertEquals(text(R.string.ERROR_ACTIVATION_CODE_TITLE), badCode.title);
        assertEquals(text(R.string.ERROR_ACTIVATION_CODE_MSG), badCode.message);

        ErrorDialogData unknown = mapper().mapError(
                new DuoHelpException(41800, 418, "", API + "info", false, null, null));
        assertEquals(text(R.string.ERROR_GENERIC_TITLE), unknown.title);
        assertEquals(text(R.string.ERROR_GENERIC_MSG), unknown.message);
    }

    @Test
    public void failuresBeforeAnyServerAnswerGetNetworkOrFipsText() {
        ErrorDialogData network = mapper().mapError(
                new DuoHelpException(-1, -1, "timeout", API + "transactions", true, null, null));
        assertEquals(text(R.string.ERROR_GEN_NETWORK_TITLE), network.title);
        assertEquals(text(R.string.ERROR_BAD_NETWORK_MSG), network.message);
        // Network failures carry no link.
        assertNull(network.link);

        ErrorDialogData fips = mapper().mapError(
                new DuoHelpException(-3, -3, "no FIPS provider", API + "transactions", true, null, null));
        assertEquals(text(R.string.error_fips_instantiation_title), fips.title);
        assertEquals(text(R.string.error_fips_instantiation_link), fips.link);

        ErrorDialogData keys = mapper().mapError(new KeyGenerationException("no key"));
        assertEquals(text(R.string.ERROR_KEY_GENERATION_FAILED_TITLE), keys.title);

        // The exception's own message is never shown; any other failure gets the generic text.
        ErrorDialogData other = mapper().mapError(new IllegalStateException("internal detail"));
        assertEquals(text(R.string.ERROR_GENERIC_TITLE), other.title);
        assertEquals(text(R.string.ERROR_GENERIC_MSG), other.message);
    }
}
