/*
 * Holds the four texts of an error dialog and turns them into navigation directions that open the
 * error-message dialog.
 */
package app.error;

import app.nav.args.ActionShowErrorMessageDialog;

import androidx.navigation.NavDirections;

/**
 * Creates data for a dialog.
 */
public class ErrorDialogData implements ErrorContent{

    public final String link;

    public final String linkLabel;

    public final String message;

    public final String title;

    public ErrorDialogData(String title, String message, String link, String linkLabel) {
        this.title = title;
        this.message = message;
        this.link = link;
        this.linkLabel = linkLabel;
    }

    @Override
    public NavDirections toDialogContent() {
        // The directions take the label before the link, the reverse of this constructor's order;
        // swapping these two arguments would show the address as the label.
        return new ActionShowErrorMessageDialog(title, message, linkLabel, link);
    }
}
