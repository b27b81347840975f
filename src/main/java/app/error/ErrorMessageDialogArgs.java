package app.error;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the error message dialog (see ActionShowErrorMessageDialog): title, message and
 * an optional link with its button label. Any of them may be null.
 */
public final class ErrorMessageDialogArgs implements NavArgs {
    public final String title;
    public final String message;
    public final String linkLabel;
    public final String linkAddress;

    public ErrorMessageDialogArgs(String title, String message, String linkLabel, String linkAddress) {
        this.title = title;
        this.message = message;
        this.linkLabel = linkLabel;
        this.linkAddress = linkAddress;
    }

    public static ErrorMessageDialogArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ErrorMessageDialogArgs.class.getClassLoader());
        return new ErrorMessageDialogArgs(bundle.getString("title"), bundle.getString("message"), bundle.getString("linkLabel"), bundle.getString("linkAddress"));
    }
}
