/*
 * Holds the views of the quarantine primer screen as final fields, stored once by the constructor
 * in its parameter order. getRoot exposes the constraint layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_quarantine_information_primer (the screen that explains pausing access
 * before the alert's details); app.cyraren.QuarantinePrimerInflater looks the views up.
 */
public final class QuarantineInformationPrimerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView quarantineInformationPrimerExplanation;
    /**
     * Unlike the other fields this is a plain View, so only View methods apply unless a caller
     * casts it.
     */
    public final View alertTimeReportIcon;
    public final TextView quarantineInformationPrimerUsability;
    public final TextView quarantineInformationPrimerHeader;

    /**
     * Arguments are positional and several share a type: two Buttons and three TextViews. Swapping
     * any such pair compiles but binds the wrong view to a field.
     */
    public QuarantineInformationPrimerBinding(ConstraintLayout root, Button primaryButton, Button secondaryButton, TextView quarantineInformationPrimerExplanation,
            View alertTimeReportIcon, TextView quarantineInformationPrimerUsability, TextView quarantineInformationPrimerHeader) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.quarantineInformationPrimerExplanation = quarantineInformationPrimerExplanation;
        this.alertTimeReportIcon = alertTimeReportIcon;
        this.quarantineInformationPrimerUsability = quarantineInformationPrimerUsability;
        this.quarantineInformationPrimerHeader = quarantineInformationPrimerHeader;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
