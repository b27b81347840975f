/*
 * Wraps the account card's inflated view tree in one holder of typed child views. inflate builds
 * the tree, attaches it to the given parent and hands it to bind. bind first checks that each
 * required id is present under the root, then looks the views up again and passes them to the
 * private constructor, which only stores them. The fields are final, so a binding keeps the views
 * found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.TOTPCountdownTimerView;

/**
 * View binding of layout view_account_card, the content of every account card.
 */
public final class AccountCardBinding implements ViewBinding {
    /**
     * The view bind was given, cast to ConstraintLayout; every other field is a descendant found
     * under it by id.
     */
    public final ConstraintLayout root;
    public final View accessiblePasscode;
    public final TextView accountLabel;
    public final TextInputEditText accountNameInput;
    public final TextInputLayout accountNameInputLayout;
    public final TextView accountTypeLabel;
    public final View colorBar;
    public final ImageView customerLogo;
    public final View customerLogoBackground;
    public final Group groupAccountDisabledDecorations;
    public final Group groupEditAccountShow;
    public final Flow groupPasscodeArea;
    public final Group groupRefreshPasscode;
    public final ImageButton menuButton;
    public final TextView passcode;
    public final Button passcodeShowButton;
    public final Button reconnectButton;
    public final Button refreshPasscodeButton;
    public final Button saveAccountButton;
    public final TOTPCountdownTimerView totpCountdownTimer;

    /**
     * Private, so a binding is made only by bind after its presence check has passed.
     */
    private AccountCardBinding(ConstraintLayout root, View accessiblePasscode, TextView accountLabel,
            TextInputEditText accountNameInput, TextInputLayout accountNameInputLayout, TextView accountTypeLabel,
            View colorBar, ImageView customerLogo, View customerLogoBackground, Group groupAccountDisabledDecorations,
            Group groupEditAccountShow, Flow groupPasscodeArea, Group groupRefreshPasscode, ImageButton menuButton,
            TextView passcode, Button passcodeShowButton, Button reconnectButton, Button refreshPasscodeButton,
            Button saveAccountButton, TOTPCountdownTimerView totpCountdownTimer) {
        this.root = root;
        this.accessiblePasscode = accessiblePasscode;
        this.accountLabel = accountLabel;
        this.accountNameInput = accountNameInput;
        this.accountNameInputLayout = accountNameInputLayout;
        this.accountTypeLabel = accountTypeLabel;
        this.colorBar = colorBar;
        this.customerLogo = customerLogo;
        this.customerLogoBackground = customerLogoBackground;
        this.groupAccountDisabledDecorations = groupAccountDisabledDecorations;
        this.groupEditAccountShow = groupEditAccountShow;
        this.groupPasscodeArea = groupPasscodeArea;
        this.groupRefreshPasscode = groupRefreshPasscode;
        this.menuButton = menuButton;
        this.passcode = passcode;
        this.passcodeShowButton = passcodeShowButton;
        this.reconnectButton = reconnectButton;
        this.refreshPasscodeButton = refreshPasscodeButton;
        this.saveAccountButton = saveAccountButton;
        this.totpCountdownTimer = totpCountdownTimer;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout
     * methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates the card content and adds it to parent, the card view itself. */
    public static AccountCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only supplies the layout params here and the next line
        // adds the view, so this call returns the card view itself rather than the parent.
        View root = inflater.inflate(R.layout.view_account_card, parent, false);
        // The card is already in parent when bind runs, so a failing check throws with the view
        // still added.
        parent.addView(root);
        return bind(root);
    }

    /**
     * Can also be called on an already inflated card view; unlike inflate, it attaches nothing and
     * only reads the tree.
     */
    public static AccountCardBinding bind(View rootView) {
        // All 28 ids are required, though only 19 are kept as fields; the other nine (paddings,
        // guideline, divider, barrier, label and disabled text) are checked to exist and then
        // dropped.
        int[] ids = {R.id.accessible_passcode, R.id.account_disabled_text_v4, R.id.account_label, R.id.account_name_input,
                R.id.account_name_input_layout, R.id.account_type_label, R.id.card_end_padding, R.id.card_start_padding,
                R.id.card_text_input_start_padding, R.id.color_bar, R.id.customer_logo, R.id.customer_logo_background,
                R.id.customer_logo_maxwidth_guideline, R.id.divider, R.id.group_account_disabled_decorations,
                R.id.group_edit_account_show, R.id.group_passcode_area, R.id.group_refresh_passcode, R.id.logo_top_barrier,
                R.id.menu_button, R.id.passcode, R.id.passcode_label, R.id.passcode_show_button, R.id.reconnect_button,
                R.id.refresh_passcode_button, R.id.refresh_passcode_button_divider, R.id.save_account_button,
                R.id.totp_countdown_timer};
        // The check stops at the first id that is absent, so the exception names only that one
        // even if several are missing.
        for (int id : ids) {
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                // getResourceName turns the id into its full package:type/entry form, so a layout
                // lacking menu_button reports that entry's name.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // findChildViewById is generic, so each view is cast to the constructor's parameter type
        // here; a view of another class under a listed id fails with ClassCastException, and a
        // root that is not a ConstraintLayout fails the same way.
        return new AccountCardBinding((ConstraintLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.accessible_passcode),
                ViewBindings.findChildViewById(rootView, R.id.account_label), ViewBindings.findChildViewById(rootView, R.id.account_name_input),
                ViewBindings.findChildViewById(rootView, R.id.account_name_input_layout), ViewBindings.findChildViewById(rootView, R.id.account_type_label),
                ViewBindings.findChildViewById(rootView, R.id.color_bar), ViewBindings.findChildViewById(rootView, R.id.customer_logo),
                ViewBindings.findChildViewById(rootView, R.id.customer_logo_background),
                ViewBindings.findChildViewById(rootView, R.id.group_account_disabled_decorations),
                ViewBindings.findChildViewById(rootView, R.id.group_edit_account_show), ViewBindings.findChildViewById(rootView, R.id.group_passcode_area),
                ViewBindings.findChildViewById(rootView, R.id.group_refresh_passcode), ViewBindings.findChildViewById(rootView, R.id.menu_button),
                ViewBindings.findChildViewById(rootView, R.id.passcode), ViewBindings.findChildViewById(rootView, R.id.passcode_show_button),
                ViewBindings.findChildViewById(rootView, R.id.reconnect_button), ViewBindings.findChildViewById(rootView, R.id.refresh_passcode_button),
                ViewBindings.findChildViewById(rootView, R.id.save_account_button), ViewBindings.findChildViewById(rootView, R.id.totp_countdown_timer));
    }
}
