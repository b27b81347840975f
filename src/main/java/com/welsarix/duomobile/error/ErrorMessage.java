/*
 * Maps an exception to a user-facing title and message pair, mostly taken from string resources.
 * fromException checks the exception type first. A PushClientException with a network error gets
 * the no-connection pair. Otherwise its HTTP status selects the pair, refined by the URL for 404
 * and by the error code for 400. An Exceptions$HSMClearedException reuses the not-authorized pair,
 * and any other exception gets the generic problem pair.
 */
package com.welsarix.duomobile.error;

import android.content.Context;

import com.welsarix.duokit.PushClientException;
import com.welsarix.duokit.exceptions.Exceptions$HSMClearedException;
import com.welsarix.duomobile.R;

public class ErrorMessage {
    public String title;
    public String message;

    /**
     * Private, so instances are only created through fromException.
     */
    private ErrorMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public static ErrorMessage fromException(Context context, Exception exception) {
        ErrorMessage errorMessage;

        if (exception instanceof PushClientException) {
            PushClientException e = ((PushClientException) exception);

            // The network check comes before the status switch, so a network error gets the
            // no-connection texts whatever status it carries.
            if (e.isNetworkError()) {
                errorMessage = new ErrorMessage(context.getString(R.string.error_no_connection_title),
                        context.getString(R.string.error_no_connection_message));
            } else {
                // Use the HTTP status and several possible pairs of messages and titles
                String title, message;
                switch(e.getStatus()) {
                    case 401:
                        title = context.getString(R.string.error_not_authorized_title);
                        message = context.getString(R.string.error_not_authorized_message);
                        break;
                    case 404:
                        // The URL is matched by substring with "activation" tested first, so a URL
                        // containing both words gets the activation texts.
                        if (e.getUrl().contains("activation")) {
                            title = context.getString(R.string.error_no_activation_title);
                            message = context.getString(R.string.error_no_activation_message);
                        } else if (e.getUrl().contains("transactions")) {
                            title = context.getString(R.string.error_no_transaction_title);
                            message = context.getString(R.string.error_no_transaction_message);
                        } else {
                            title = context.getString(R.string.error_problem_title);
                            message = context.getString(R.string.error_problem_message);
                        }
                        break;
                    case 400:
                        switch (e.getCode()) {
                            case 40012:
                            case 40013:
                                title = context.getString(R.string.error_activation_unknown_title);
                                // For these two codes the body text is the exception's own
                                // message, paired with a fixed resource title.
                                message = e.getMessage();
                                break;
                            default:
                                title = context.getString(R.string.error_problem_title);
                                message = context.getString(R.string.error_problem_message);
                                break;
                        }
                        break;
                    // Any other status, for example 403 or 500, falls back to the generic problem
                    // pair.
                    default:
                        title = context.getString(R.string.error_problem_title);
                        message = context.getString(R.string.error_problem_message);
                }
                errorMessage = new ErrorMessage(title, message);
            }
        } else if (exception instanceof Exceptions$HSMClearedException) {
            // Gives the same title and message as a 401 response.
            errorMessage = new ErrorMessage(context.getString(R.string.error_not_authorized_title),
                    context.getString(R.string.error_not_authorized_message));
        } else {
            errorMessage = new ErrorMessage(context.getString(R.string.error_problem_title),
                    context.getString(R.string.error_problem_message));
        }
        return errorMessage;
    }
}
