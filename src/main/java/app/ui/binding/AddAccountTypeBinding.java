/*
 * Holds the views of an add-account-type row: a root layout, an icon and a name. bind looks up the
 * icon and then the name inside the given view. If both exist, it wraps the view as a LinearLayout
 * root with layoutType 5; otherwise it throws NullPointerException naming the missing ID. getRoot
 * casts rootView according to layoutType.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import com.welsarix.duomobile.R;

public final class AddAccountTypeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Chooses the cast in getRoot; the three-view constructor fixes it at 5, and the general
     * constructor accepts any value.
     */
    public final int layoutType;
    public final ViewGroup rootView;
    public final View addAccountTypeName;
    public final View addAccountTypeIcon;

    /**
     * No check ties layoutType to the root's class; a mismatched pair makes getRoot throw
     * ClassCastException.
     */
    public AddAccountTypeBinding(
            final ViewGroup rootView,
            final View addAccountTypeName,
            final View addAccountTypeIcon,
            final int layoutType
    ) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.addAccountTypeName = addAccountTypeName;
        this.addAccountTypeIcon = addAccountTypeIcon;
    }

    public AddAccountTypeBinding(
            final LinearLayout rootView,
            final ImageView addAccountTypeIcon,
            final TextView addAccountTypeName
    ) {
        this.layoutType = 5;
        this.rootView = rootView;
        this.addAccountTypeIcon = addAccountTypeIcon;
        this.addAccountTypeName = addAccountTypeName;
    }

    public static AddAccountTypeBinding bind(View view) {
        // Tracks the ID being looked up, so the error below names the first missing one: with the
        // icon present but the name absent, it names add_account_type_name.
        int id = R.id.add_account_type_icon;
        ImageView addAccountTypeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.add_account_type_icon);
        if (addAccountTypeIcon != null) {
            id = R.id.add_account_type_name;
            TextView addAccountTypeName = (TextView) ViewBindings.findChildViewById(view, R.id.add_account_type_name);
            if (addAccountTypeName != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new AddAccountTypeBinding((LinearLayout) view, addAccountTypeIcon, addAccountTypeName);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final LinearLayout getRootLinearLayout() {
        return (LinearLayout) rootView;
    }

    public final ConstraintLayout getRootConstraintLayout() {
        return (ConstraintLayout) rootView;
    }

    @Override
    public final View getRoot() {
        // Cases 0 to CoordinatorLayout, 1, 2 and default to ConstraintLayout, 3 to 5 to
        // LinearLayout; a binding from bind has 5 and so returns a LinearLayout.
        switch (layoutType) {
            case 0:
                return (CoordinatorLayout) rootView;
            case 1:
                return getRootConstraintLayout();
            case 2:
                return getRootConstraintLayout();
            case 3:
                return getRootLinearLayout();
            case 4:
                return getRootLinearLayout();
            case 5:
                return getRootLinearLayout();
            default:
                return getRootConstraintLayout();
        }
    }
}
