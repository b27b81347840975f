/*
 * Builds the international database input field: inflates its layout, checks that every required
 * child view exists, then fills the label and hints from the component model's attributes. The
 * value edit text is bound to the component's w, a ViewStyleTask is appended to the holder's third
 * list, and the root carries the InternationalDbViews holder as its tag. If any child is missing,
 * ViewChecks.fail reports its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsarix.duomobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputInternationalDb;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputInternationalDbComponent;

import java.util.LinkedList;

public abstract class InternationalDbFieldBinder {
    /**
     * multiRoleHolder.second must be a LayoutInflater and its third a LinkedList; the returned
     * root is not attached to any parent.
     */
    public static final ConstraintLayout inflate(InputInternationalDbComponent inputInternationalDbComponent, MultiRoleHolder multiRoleHolder, InputInternationalDb componentModel) {
        View view = ((LayoutInflater) multiRoleHolder.second).inflate(R.layout.pi2_ui_international_db_field, null, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i is set to each id just before its lookup, so when a lookup returns null it names the
        // view that failed, e.g. a missing description view reports idb_description.
        int i = R.id.idb_country_input;
        TextInputLayout textInputLayout = (TextInputLayout) ViewLookup.findChildById(view, R.id.idb_country_input);
        if (textInputLayout != null) {
            i = R.id.idb_country_text_view;
            // The two auto-complete views and the value edit text are looked up only so that their
            // absence fails the build; the holder does not receive them.
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewLookup.findChildById(view, R.id.idb_country_text_view);
            if (autoCompleteTextView != null) {
                i = R.id.idb_description;
                TextView textView = (TextView) ViewLookup.findChildById(view, R.id.idb_description);
                if (textView != null) {
                    i = R.id.idb_id_type_input;
                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewLookup.findChildById(view, R.id.idb_id_type_input);
                    if (textInputLayout2 != null) {
                        i = R.id.idb_id_type_text_view;
                        AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView) ViewLookup.findChildById(view, R.id.idb_id_type_text_view);
                        if (autoCompleteTextView2 != null) {
                            i = R.id.idb_label;
                            TextView textView2 = (TextView) ViewLookup.findChildById(view, R.id.idb_label);
                            if (textView2 != null) {
                                i = R.id.idb_value_input;
                                TextInputLayout textInputLayout3 = (TextInputLayout) ViewLookup.findChildById(view, R.id.idb_value_input);
                                if (textInputLayout3 != null) {
                                    i = R.id.idb_value_text_view;
                                    TextInputEditText textInputEditText = (TextInputEditText) ViewLookup.findChildById(view, R.id.idb_value_text_view);
                                    if (textInputEditText != null) {
                                        InternationalDbViews internationalDbViews = new InternationalDbViews(constraintLayout, textInputLayout, textView, textInputLayout2, textView2, textInputLayout3);
                                        InputInternationalDb.Attributes attributes = componentModel.getAttributes();
                                        // A null attributes object leaves the label and all three
                                        // hints null.
                                        textView2.setText(attributes != null ? attributes.getLabel() : null);
                                        textInputLayout.setHint(attributes != null ? attributes.getLabelIdbCountry() : null);
                                        textInputLayout2.setHint(attributes != null ? attributes.getLabelIdbType() : null);
                                        textInputLayout3.setHint(attributes != null ? attributes.getLabelIdbValue() : null);
                                        // The edit text is taken from the value layout rather than
                                        // the looked-up view; binding is skipped when the layout
                                        // has none.
                                        EditText editText = textInputLayout3.getEditText();
                                        if (editText != null) {
                                            TextInputBinding.bind(inputInternationalDbComponent.w, editText);
                                        }
                                        // Styling is not applied here; the task is only appended
                                        // to the holder's third list.
                                        ViewStyleTask viewStyleTask = new ViewStyleTask(componentModel, 12, internationalDbViews);
                                        ((LinkedList) multiRoleHolder.third).add(viewStyleTask);
                                        // The tag lets code holding only the root reach the child
                                        // views.
                                        constraintLayout.setTag(internationalDbViews);
                                        return constraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        ViewChecks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
