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
    public final Button checkActivity;
    public final Button dismiss;
    public final TextView explanation;
    public final View quarantineNotMeContentDesc;
    public final TextView quarantineNotMeDesc;
    public final TextView title;

    public QuarantineInformationPrimerBinding(ConstraintLayout root, Button checkActivity, Button dismiss, TextView explanation,
            View quarantineNotMeContentDesc, TextView quarantineNotMeDesc, TextView title) {
        this.root = root;
        this.checkActivity = checkActivity;
        this.dismiss = dismiss;
        this.explanation = explanation;
        this.quarantineNotMeContentDesc = quarantineNotMeContentDesc;
        this.quarantineNotMeDesc = quarantineNotMeDesc;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
