/*
 * Turns a throwable into the title, message and optional help link shown in an error dialog.
 * mapError branches first on the throwable's type, then, for DuoHelpException, on whether it is
 * retryable, its HTTP status and its error code. It reads every fixed text from the Android string
 * resources held in context. Cases the mapper does not recognise fall back to a generic title and
 * are reported through the analytics logger before the dialog data is returned. messageFor
 * supplies the message text for several branches that show the server's own wording.
 */
package app.error;

import android.app.Application;
import android.content.Context;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;

import analytics.errors.DevAnalyticsException;

import app.analytics.AnalyticsLogger;
import app.auth.errors.DuoHelpException;
import exceptions.ExceptionProvider;
import app.keystore.KeyGenerationException;

import kotlin.text.StringsKt;

public final class ErrorMessageMapper {

    /**
     * Receives a DevAnalyticsException for each unrecognised error that mapError falls back on; it
     * is taken from ExceptionProvider at construction.
     */
    public final AnalyticsLogger analytics;
    /**
     * Application context used for every string-resource lookup in this class.
     */
    public final Context context;

    /**
     * ExceptionProvider.manager must be set before construction; otherwise this throws
     * IllegalStateException before the context is even checked, so tests must install a mock
     * manager first.
     */
    public ErrorMessageMapper(Application AppKt) {
        AnalyticsLogger readOnly = ExceptionProvider.manager;
        if (readOnly == null) {
            throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
        } else {
            Intrinsics.checkNotNullParameter(AppKt, "context");
            this.context = AppKt;
            this.analytics = readOnly;
        }
    }

    /**
     * Returns the exception's own localised text, or the generic message when that text is null or
     * it is blank.
     */
    public final String messageFor(Exception exception) {
        String localisedMessage = exception.getLocalizedMessage();
        String obj = null;
        // Example: a localised message of "  " counts as blank, so obj stays null and the generic
        // resource text is used instead.
        if (localisedMessage != null && !StringsKt.isBlank(localisedMessage)) {
            obj = localisedMessage;
        }
        String string;
        if (obj != null) {
            string = obj;
        } else {
            string = this.context.getString(R.string.ERROR_GENERIC_MSG);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ERROR_GENERIC_MSG)");
        }
        return string;
    }

    /**
     * Builds the dialog data for one throwable. Every path assigns errorDialogData exactly once,
     * so the result is never null, and only the fallback paths also log to analytics. For a
     * non-retryable DuoHelpException, the server's helpUrl and helpText become the dialog's link
     * and link label.
     */
    public final ErrorDialogData mapError(Throwable throwable) {
        ErrorDialogData errorDialogData;
        String string;
        // A null throwable fails here with an exception from the Kotlin intrinsics before any
        // branch runs.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        if (throwable instanceof DuoHelpException) {
            DuoHelpException helpException = (DuoHelpException) throwable;
            // Non-retryable errors are routed by HTTP status first and error code second;
            // retryable ones go to the else branch further down.
            if (!helpException.retryable) {
                int errorCode = helpException.errorCode;
                String helpText = helpException.helpText;
                String helpUrl = helpException.helpUrl;
                int httpStatus = helpException.httpStatus;
                // Example: status 400 with code 40034 gives the country-code-mismatch title, and
                // codes 40012 to 40014 give the restricted-authentication title. Any other code,
                // such as 40099, gives a generic title plus a logged issue.
                if (httpStatus == 400) {
                    if (errorCode != 40034) {
                        switch (errorCode) {
                            case 40012:
                            case 40013:
                            case 40014:
                                string = this.context.getString(R.string.ERROR_AUTHENTICATION_RESTRICTED_TITLE);
                                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ICATION_RESTRICTED_TITLE)");
                                // Restricted-authentication dialogs show the server's message,
                                // falling back to the generic message when it is blank.
                                errorDialogData = new ErrorDialogData(string, this.messageFor(helpException), helpUrl, helpText);
                                break;
                            default:
                                AnalyticsLogger analytics = this.analytics;
                                // The error code is put into the message, e.g. "Response code was
                                // 40099", so reports can tell unhandled 400 codes apart.
                                DevAnalyticsException issue = new DevAnalyticsException(DevAnalyticsIssue.GENERIC_400_HANDLED, new Exception("Response code was " + errorCode), 4);
                                analytics.logIssue(issue);
                                String string3 = this.context.getString(R.string.ERROR_GENERIC_TITLE);
                                Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.ERROR_GENERIC_TITLE)");
                                errorDialogData = new ErrorDialogData(string3, this.messageFor(helpException), helpUrl, helpText);
                        }
                    } else {
                        String string4 = this.context.getString(R.string.country_code_mismatch_error_title);
                        Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.stri…ode_mismatch_error_title)");
                        errorDialogData = new ErrorDialogData(string4, this.messageFor(helpException), helpUrl, helpText);
                    }
                } else if (httpStatus == 401) {
                    if (errorCode == 40105) {
                        string = this.context.getString(R.string.ERROR_BAD_DATE_TITLE);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ERROR_BAD_DATE_TITLE)");
                        String string5 = this.context.getString(R.string.ERROR_BAD_DATE_MSG);
                        Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.ERROR_BAD_DATE_MSG)");
                        errorDialogData = new ErrorDialogData(string, string5, helpUrl, helpText);

                    } else {
                        string = this.context.getString(R.string.ERROR_BAD_CREDS_TITLE);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ERROR_BAD_CREDS_TITLE)");
                        String string6 = this.context.getString(R.string.ERROR_BAD_CREDS_MSG);
                        Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.ERROR_BAD_CREDS_MSG)");
                        errorDialogData = new ErrorDialogData(string, string6, helpUrl, helpText);

                    }
                } else if (httpStatus == 404) {
                    String str = helpException.url;
                    // Substring checks run on the request URL, case-sensitively since ignoreCase
                    // is false. Activation is tested first, so a URL containing both words is
                    // treated as an activation-code error.
                    if (StringsKt.contains(str, "activation", false)) {
                        string = this.context.getString(R.string.ERROR_ACTIVATION_CODE_TITLE);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…OR_ACTIVATION_CODE_TITLE)");
                        String string7 = this.context.getString(R.string.ERROR_ACTIVATION_CODE_MSG);
                        Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.stri…RROR_ACTIVATION_CODE_MSG)");
                        errorDialogData = new ErrorDialogData(string, string7, helpUrl, helpText);
                    } else if (StringsKt.contains(str, "transactions", false)) {
                        string = this.context.getString(R.string.ERROR_NO_TXS_TITLE);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ERROR_NO_TXS_TITLE)");
                        String string8 = this.context.getString(R.string.ERROR_NO_TXS_MSG);
                        Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.string.ERROR_NO_TXS_MSG)");
                        errorDialogData = new ErrorDialogData(string, string8, helpUrl, helpText);

                    } else {
                        // Unlike the other fallbacks, this issue carries no cause, so neither the
                        // URL nor the code appears in the report.
                        DevAnalyticsException issue = new DevAnalyticsException(DevAnalyticsIssue.GENERIC_404_HANDLED, null, 6);
                        this.analytics.logIssue(issue);
                        string = this.context.getString(R.string.ERROR_GENERIC_TITLE);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ERROR_GENERIC_TITLE)");
                        errorDialogData = new ErrorDialogData(string, this.messageFor(helpException), helpUrl, helpText);

                    }
                } else if (httpStatus == 429) {
                    // Rate-limited responses always use the fixed temporarily-unavailable texts,
                    // whatever the error code.
                    string = this.context.getString(R.string.ERROR_TEMPORARILY_UNAVAILABLE_TITLE);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…RARILY_UNAVAILABLE_TITLE)");
                    String string9 = this.context.getString(R.string.ERROR_TEMPORARILY_UNAVAILABLE_MSG);
                    Intrinsics.checkNotNullExpressionValue(string9, "context.getString(R.stri…PORARILY_UNAVAILABLE_MSG)");
                    errorDialogData = new ErrorDialogData(string, string9, helpUrl, helpText);

                } else if (httpStatus == 503) {
                    // Only 50302 is treated as maintenance mode; it still shows the server's own
                    // message through messageFor.
                    if (errorCode == 50302) {
                        string = this.context.getString(R.string.ERROR_MAINTENANCE_MODE_TITLE);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…R_MAINTENANCE_MODE_TITLE)");
                        errorDialogData = new ErrorDialogData(string, this.messageFor(helpException), helpUrl, helpText);

                    } else {
                        AnalyticsLogger analytics2 = this.analytics;
                        DevAnalyticsException issue = new DevAnalyticsException(DevAnalyticsIssue.GENERIC_503_HANDLED, new Exception("Response code was " + errorCode), 4);
                        analytics2.logIssue(issue);
                        String string10 = this.context.getString(R.string.ERROR_GENERIC_TITLE);
                        Intrinsics.checkNotNullExpressionValue(string10, "context.getString(R.string.ERROR_GENERIC_TITLE)");
                        errorDialogData = new ErrorDialogData(string10, this.messageFor(helpException), helpUrl, helpText);

                    }
                } else {
                    // Any other status, e.g. 500, reaches this branch with a generic title and a
                    // logged issue naming the error code.
                    AnalyticsLogger analytics3 = this.analytics;
                    DevAnalyticsException issue = new DevAnalyticsException(DevAnalyticsIssue.GENERIC_PC_ERROR_CODE_HANDLED, new Exception("Response code was " + errorCode), 4);
                    analytics3.logIssue(issue);
                    String string11 = this.context.getString(R.string.ERROR_GENERIC_TITLE);
                    Intrinsics.checkNotNullExpressionValue(string11, "context.getString(R.string.ERROR_GENERIC_TITLE)");
                    errorDialogData = new ErrorDialogData(string11, this.messageFor(helpException), helpUrl, helpText);

                }
            } else {
                int errorCode = helpException.errorCode;
                int httpStatus = helpException.httpStatus;
                // Both fields equal to -3 select the FIPS-instantiation dialog, whose link and
                // label come from resources rather than from the exception.
                if (errorCode == -3 && httpStatus == -3) {
                    string = this.context.getString(R.string.error_fips_instantiation_title);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…fips_instantiation_title)");
                    String string12 = this.context.getString(R.string.error_fips_instantiation_msg);
                    Intrinsics.checkNotNullExpressionValue(string12, "context.getString(R.stri…r_fips_instantiation_msg)");
                    errorDialogData = new ErrorDialogData(string, string12, this.context.getString(R.string.error_fips_instantiation_link), this.context.getString(R.string.PREFS_TRACK_LEARN_MORE));

                } else {
                    // Every other retryable error becomes a network error with no link or label,
                    // so its dialog has no address to open.
                    String string13 = this.context.getString(R.string.ERROR_GEN_NETWORK_TITLE);
                    Intrinsics.checkNotNullExpressionValue(string13, "context.getString(R.stri….ERROR_GEN_NETWORK_TITLE)");
                    String string14 = this.context.getString(R.string.ERROR_BAD_NETWORK_MSG);
                    Intrinsics.checkNotNullExpressionValue(string14, "context.getString(R.string.ERROR_BAD_NETWORK_MSG)");
                    errorDialogData = new SimpleErrorData(string13, string14, null, null);

                }
            }
        } else if (throwable instanceof KeyGenerationException) {
            // Key-generation failures ignore the exception's own message and point to a help
            // address and label defined in resources.
            string = this.context.getString(R.string.ERROR_KEY_GENERATION_FAILED_TITLE);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_GENERATION_FAILED_TITLE)");
            String string15 = this.context.getString(R.string.ERROR_KEY_GENERATION_FAILED_MSG);
            Intrinsics.checkNotNullExpressionValue(string15, "context.getString(R.stri…EY_GENERATION_FAILED_MSG)");
            errorDialogData = new ErrorDialogData(string, string15, this.context.getString(R.string.error_key_generation_failed_link_address), this.context.getString(R.string.error_key_generation_failed_link_label));

        } else {
            // Throwables of any other type are logged with themselves as the cause and shown with
            // the generic title and message; no link is attached.
            AnalyticsLogger analytics4 = this.analytics;
            DevAnalyticsException issue = new DevAnalyticsException(DevAnalyticsIssue.GENERIC_THROWABLE_HANDLED, throwable, 4);
            analytics4.logIssue(issue);
            String string16 = this.context.getString(R.string.ERROR_GENERIC_TITLE);
            Intrinsics.checkNotNullExpressionValue(string16, "context.getString(R.string.ERROR_GENERIC_TITLE)");
            String string17 = this.context.getString(R.string.ERROR_GENERIC_MSG);
            Intrinsics.checkNotNullExpressionValue(string17, "context.getString(R.string.ERROR_GENERIC_MSG)");
            errorDialogData = new ErrorDialogData(string16, string17, null, null);

        }
        return errorDialogData;
    }
}
