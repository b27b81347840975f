/*
 * Error message type that hands every constructor argument unchanged to BaseErrorMessage and adds
 * no fields or behavior of its own.
 */
package unnamed;

import com.welsarix.duokit.model.HelpContent;

public final class ErrorHelpContent extends BaseErrorMessage implements ErrorMessage {
    public ErrorHelpContent(Integer titleRes, Integer messageRes, String title, String message, String details, HelpContent helpContentData, Throwable cause, int flags) {
        super(titleRes, messageRes, title, message, details, helpContentData, cause, flags);
    }
}
