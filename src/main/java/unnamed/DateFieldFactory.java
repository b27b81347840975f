/*
 * Builds the date input row from a layout holding a label, an error line and day, month and year
 * fields, and wires the row to a step's form model. multiRoleHolder supplies the Context, the
 * LayoutInflater and a LinkedList of styling tasks. requestBuilder supplies the day, month and
 * year field holders that InputBinder ties to the edit views. The found views are gathered into a
 * DateViews holder, which is both queued for styling and stored as the root's tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsarix.duomobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputDate;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputSelectComponentStyle;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputDateComponent;

import java.util.LinkedList;
import java.util.List;

public abstract class DateFieldFactory {
    public static final ConstraintLayout createDateField(InputDateComponent inputDateComponent, MultiRoleHolder multiRoleHolder, final RequestBuilder requestBuilder, InputDate inputDate) {
        // Throws NullPointerException at once when requestBuilder is null, before any inflation.
        requestBuilder.getClass();
        LayoutInflater layoutInflater = (LayoutInflater) multiRoleHolder.second;
        // missingId always holds the ID about to be looked up, so when a lookup fails the error
        // below names exactly that view.
        int missingId = R.id.date_label;
        // The layout is inflated with no parent and is not attached; the caller must add the
        // returned layout to its container.
        View root = layoutInflater.inflate(R.layout.pi2_ui_date_field, null, false);
        TextView textView = (TextView) ViewFinder.findView(root, R.id.date_label);
        if (textView != null) {
            missingId = R.id.day;
            TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findView(root, R.id.day);
            if (textInputLayout != null) {
                missingId = R.id.day_edit_text;
                TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findView(root, R.id.day_edit_text);
                if (textInputEditText != null) {
                    missingId = R.id.error_label;
                    TextView textView2 = (TextView) ViewFinder.findView(root, R.id.error_label);
                    if (textView2 != null) {
                        missingId = R.id.month;
                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewFinder.findView(root, R.id.month);
                        if (textInputLayout2 != null) {
                            missingId = R.id.month_edit_text;
                            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewFinder.findView(root, R.id.month_edit_text);
                            if (autoCompleteTextView != null) {
                                missingId = R.id.year;
                                TextInputLayout textInputLayout3 = (TextInputLayout) ViewFinder.findView(root, R.id.year);
                                if (textInputLayout3 != null) {
                                    missingId = R.id.year_edit_text;
                                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewFinder.findView(root, R.id.year_edit_text);
                                    if (textInputEditText2 != null) {
                                        // The layout's root must be a ConstraintLayout, otherwise
                                        // this cast throws ClassCastException.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) root;
                                        final DateViews dateViews = new DateViews(constraintLayout, textView, textInputLayout, textInputEditText, textView2, textInputLayout2, autoCompleteTextView, textInputLayout3, textInputEditText2);
                                        InputDate.InputDateComponentStyle styles = inputDate.getStyles();
                                        InputDate.Attributes attributes = inputDate.getAttributes();
                                        // Without attributes, no label, month list, hints or field
                                        // bindings are set up, but the styling task and tag below
                                        // are still applied.
                                        if (attributes != null) {
                                            textView.setText(attributes.getLabel());
                                            List textMonths = attributes.getTextMonths();
                                            // A missing month list becomes the shared empty list,
                                            // so the adapter always receives a non-null list.
                                            if (textMonths == null) {
                                                textMonths = EmptyListHolder.EMPTY;
                                            }
                                            Context context = (Context) multiRoleHolder.first;
                                            // Stays null unless the styles, their input-select
                                            // style and its text style are all present; the
                                            // adapter gets whatever was found.
                                            TextBasedComponentStyle textBasedStyle = null;
                                            if (styles != null) {
                                                InputSelectComponentStyle inputSelectStyle = styles.getInputSelectStyle();
                                                if (inputSelectStyle != null) {
                                                    textBasedStyle = inputSelectStyle.getTextBasedStyle();
                                                }
                                            }
                                            DateListAdapter adapter = new DateListAdapter(context, R.layout.pi2_ui_date_list_item, textMonths, textBasedStyle);
                                            // Connects the month field holder of requestBuilder to
                                            // the drop-down view; the day and year holders are
                                            // connected the same way further down.
                                            InputBinder.bind((FieldHolder) requestBuilder.monthInput, autoCompleteTextView);
                                            autoCompleteTextView.setAdapter(adapter);
                                            if (styles != null) {
                                                AttributeStyles.DateSelectBackgroundColorStyle backgroundColor = styles.getBackgroundColor();
                                                if (backgroundColor != null) {
                                                    final Number inputSelectBackgroundColor = backgroundColor.getInputSelectBackgroundColor();
                                                    if (inputSelectBackgroundColor != null) {
                                                        // The configured number is used as a packed color
                                                        // int for the drop-down list background; without it,
                                                        // the platform default stays.
                                                        autoCompleteTextView.setDropDownBackgroundDrawable(new ColorDrawable(inputSelectBackgroundColor.intValue()));
                                                    }
                                                }
                                            }
                                            textInputLayout.setHint(attributes.getPlaceholderDay());
                                            InputBinder.bind((FieldHolder) requestBuilder.dayInput, textInputEditText);
                                            textInputLayout3.setHint(attributes.getPlaceholderYear());
                                            InputBinder.bind((FieldHolder) requestBuilder.yearInput, textInputEditText2);
                                        }
                                        ((LinkedList) multiRoleHolder.third).add(new ViewStyleTask(styles, 11, dateViews));
                                        // The tag lets code that holds only the root view reach
                                        // the child views without looking them up again.
                                        constraintLayout.setTag(dateViews);
                                        return constraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the saved ID into its
        // resource name for the message.
        Failures.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        // Only reached if Failures.fail returns instead of throwing.
        return null;
    }
}
