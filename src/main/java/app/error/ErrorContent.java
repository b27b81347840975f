/*
 * Contract for errors that can produce navigation directions to an error dialog.
 */
package app.error;

import androidx.navigation.NavDirections;

public interface ErrorContent {
    public NavDirections toDialogContent();
}
