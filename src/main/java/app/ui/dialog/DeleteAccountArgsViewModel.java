package app.ui.dialog;

import androidx.lifecycle.j1_2;

public final class DeleteAccountArgsViewModel extends j1_2 {
    /**
     * Starts as null; nothing in this class assigns it.
     */
    public DeleteAccountDialogArgs args;
}
