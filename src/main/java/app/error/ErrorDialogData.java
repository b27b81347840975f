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

    /**
     * Link and label may be null; mapError passes null for generic errors.
     */
    public ErrorDialogData(String str, String str2, String str3, String str4) {
        this.title = str;
        this.message = str2;
        this.link = str3;
        this.linkLabel = str4;
    }

    @Override
    public NavDirections toDialogContent() {
        // The label is passed before the link, unlike in this constructor.
        return new ActionShowErrorMessageDialog(title, message, linkLabel, link);
    }
}
