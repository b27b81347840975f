/*
 * Checked exception describing a failed request: its error code, HTTP status, message, URL, retry
 * flag, the related account and an optional help link, whose URL and text are split into two
 * separate fields. The URL is required, and the other reference values may be null.
 */
package app.auth.errors;

import accounts.DuoAccount;

import com.welsarix.duokit.model.DuoError;

import kotlin.jvm.internal.Intrinsics;

public final class DuoHelpException extends Exception {
    public final DuoAccount cause;
    public final int errorCode;
    public final String helpText;
    public final String helpUrl;
    public final int httpStatus;
    public final String message;
    public final boolean retryable;
    public final String url;

    public DuoHelpException(int errorCode, int httpStatus, String message, String url, boolean retryable, DuoAccount account, DuoError.HelpLink helpLink) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.errorCode = errorCode;
        this.httpStatus = httpStatus;
        this.message = message;
        this.url = url;
        this.retryable = retryable;
        this.cause = account;
        // A null help link leaves both helpUrl and helpText null, so callers must handle a missing
        // help URL or text.
        this.helpUrl = helpLink != null ? helpLink.url : null;
        this.helpText = helpLink != null ? helpLink.text : null;
    }

    public final boolean isLockedOut() {
        // True only for error code 40103; every other code, including the HTTP status, is ignored
        // here.
        return this.errorCode == 40103;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
