/*
 * Binds typed references to the views of one inflated layout. inflate builds the layout, attaches
 * it to the parent when asked, then looks up each required child by id in a fixed order. The
 * binding is created only when all eight lookups succeed, and getRoot returns the root layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welsarix.duomobile.R;
import com.google.android.material.textfield.TextInputLayout;
import com.jalrador.sdk2.inquiry.shared.ui.PersonaMaterialButton;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;

public final class GovernmentIdSelectCountryBinding implements ViewBinding2 {
    public final LinearLayout contentView;
    public final PersonaMaterialButton continueButton;
    public final TextInputLayout countrySelector;
    public final TextView countrySelectorText;
    public final TextInputLayout idClassSelector;
    public final TextView idClassSelectorText;
    /**
     * This is the inflated root itself, cast to CoordinatorLayout in inflate, and it is the value
     * getRoot returns.
     */
    public final CoordinatorLayout rootView;
    public final Pi2NavigationBar navigationBar;
    public final TextView title;

    public GovernmentIdSelectCountryBinding(CoordinatorLayout rootView, LinearLayout contentView, PersonaMaterialButton continueButton, TextInputLayout countrySelector, TextView countrySelectorText, TextInputLayout idClassSelector, TextView idClassSelectorText, Pi2NavigationBar navigationBar, TextView title) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.continueButton = continueButton;
        this.countrySelector = countrySelector;
        this.countrySelectorText = countrySelectorText;
        this.idClassSelector = idClassSelector;
        this.idClassSelectorText = idClassSelectorText;
        this.navigationBar = navigationBar;
        this.title = title;
    }

    public static GovernmentIdSelectCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.pi2_governmentid_select_country_and_id_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // i always holds the id being looked up. Lookups stop at the first null, so when one
        // fails, i names the first missing view.
        int i = R.id.content_view;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(root, R.id.content_view);
        if (linearLayout != null) {
            i = R.id.continue_button;
            PersonaMaterialButton personaMaterialButton = (PersonaMaterialButton) ViewFinder.findView(root, R.id.continue_button);
            if (personaMaterialButton != null) {
                i = R.id.country_selector;
                TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findView(root, R.id.country_selector);
                if (textInputLayout != null) {
                    i = R.id.country_selector_text;
                    TextView textView = (TextView) ViewFinder.findView(root, R.id.country_selector_text);
                    if (textView != null) {
                        i = R.id.id_class_selector;
                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewFinder.findView(root, R.id.id_class_selector);
                        if (textInputLayout2 != null) {
                            i = R.id.id_class_selector_text;
                            TextView textView2 = (TextView) ViewFinder.findView(root, R.id.id_class_selector_text);
                            if (textView2 != null) {
                                i = R.id.navigation_bar;
                                Pi2NavigationBar pi2NavigationBar = (Pi2NavigationBar) ViewFinder.findView(root, R.id.navigation_bar);
                                if (pi2NavigationBar != null) {
                                    i = R.id.title;
                                    TextView textView3 = (TextView) ViewFinder.findView(root, R.id.title);
                                    if (textView3 != null) {
                                        // The root is cast to CoordinatorLayout, so a layout whose
                                        // root is another type throws ClassCastException here.
                                        return new GovernmentIdSelectCountryBinding((CoordinatorLayout) root, linearLayout, personaMaterialButton, textInputLayout, textView, textInputLayout2, textView2, pi2NavigationBar, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id left in i into a readable name for the message; for
        // example, a missing navigation bar reports the name of the navigation_bar id. The method
        // returns null only if Failures.nullPointer returns instead of throwing.
        Failures.nullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        return null;
    }

    @Override // unnamed.ViewBinding2
    public final View getRoot() {
        return this.rootView;
    }
}
