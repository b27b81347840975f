/*
 * Handles one of two dialog button presses, chosen by actionIndex: each runs a presenter action,
 * then pops the navigation back stack and returns Unit.
 */
package unnamed;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class DialogButtonAction implements Function0 {
    public final int actionIndex;
    public final PasscodeMonitor presenter;
    public final NavController dialog;

    public DialogButtonAction(PasscodeMonitor passcodeMonitor, NavController dialog, int i) {
        this.actionIndex = i;
        this.presenter = passcodeMonitor;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.actionIndex;
        NavController dialog = this.dialog;
        PasscodeMonitor presenter = this.presenter;
        switch (i) {
            // Index 0 lets the presenter handle back navigation before the dialog is popped.
            case 0:
                presenter.onBackPressed();
                dialog.popBackStack();
                return unit;
            // Every other index records a "no_thanks" click with no extra properties, then pops.
            default:
                presenter.trackButtonClick(presenter, "no_thanks", MapsKt.emptyMap());
                dialog.popBackStack();
                return unit;
        }
    }
}
