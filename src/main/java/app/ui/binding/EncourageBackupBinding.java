/*
 * Inflates the backup prompt layout and resolves each widget it needs by ID, failing fast if one
 * is absent. inflate is the entry point: it inflates the layout, optionally attaches the result to
 * the parent, and checks every required ID in turn. Only then does it call the constructor, and
 * the returned object holds the root and eleven widget references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.duomobile.R;

/** Binding for {@code fragment_encourage_backup}. */
public final class EncourageBackupBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final Button dontBackupButton;
  public final TextView mainBodyView;
  public final TextView mainTitleView;
  public final Button nextButton;
  public final TextView step1BodyView;
  /**
   * Despite its name, this is filled from the view with ID step_1_email, while step1TitleView
   * receives the view with ID step_1_title.
   */
  public final TextView step1EmailView;
  public final FrameLayout step1Frame;
  public final ImageView step1MarkerView;
  public final TextView step1TitleView;
  public final TextView step2BodyView;
  public final TextView step2TitleView;

  public EncourageBackupBinding(ConstraintLayout rootView, Button dontBackup,
      TextView mainScrollText, TextView mainTitle, Button next, TextView stepScrollText,
      TextView step1Title, FrameLayout step1, ImageView step1Num, TextView step1Text,
      TextView step2ScrollText, TextView step2Title) {
    this.root = rootView;
    this.dontBackupButton = dontBackup;
    this.mainBodyView = mainScrollText;
    this.mainTitleView = mainTitle;
    this.nextButton = next;
    this.step1BodyView = stepScrollText;
    this.step1EmailView = step1Title;
    this.step1Frame = step1;
    this.step1MarkerView = step1Num;
    this.step1TitleView = step1Text;
    this.step2BodyView = step2ScrollText;
    this.step2TitleView = step2Title;
  }

  /**
   * Passing parent with attachToRoot false lets the inflater derive layout params from it without
   * attaching, and attaching is then done here only when asked. When attachToParent is true,
   * parent must be non-null or addView throws a NullPointerException.
   */
  public static EncourageBackupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_encourage_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the ID of the lookup in progress, so after a break out of the labeled block it names
    // the view that was not found.
    int id;
    // Each required lookup breaks out on null and skips the rest, and only a non-null final lookup
    // reaches the constructor. When several views are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.dont_backup;
      // The return type is inferred from the variable, and Java inserts the cast at this
      // assignment. A view with this ID of another type therefore fails here with a
      // ClassCastException rather than being reported as missing.
      Button dontBackup = ViewBindings.findChildViewById(root, id);
      if (dontBackup == null) {
        break missingId;
      }
      Guideline padHorizontalStart = ViewBindings.findChildViewById(root, R.id.guideline);
      id = R.id.main_body;
      TextView mainScrollText = ViewBindings.findChildViewById(root, id);
      if (mainScrollText == null) {
        break missingId;
      }
      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(root, id);
      if (mainTitle == null) {
        break missingId;
      }
      id = R.id.next;
      Button next = ViewBindings.findChildViewById(root, id);
      if (next == null) {
        break missingId;
      }
      id = R.id.step_1_body;
      TextView stepScrollText = ViewBindings.findChildViewById(root, id);
      if (stepScrollText == null) {
        break missingId;
      }
      id = R.id.step_1_email;
      TextView step1Title = ViewBindings.findChildViewById(root, id);
      if (step1Title == null) {
        break missingId;
      }
      id = R.id.step_1_frame;
      FrameLayout step1 = ViewBindings.findChildViewById(root, id);
      if (step1 == null) {
        break missingId;
      }
      id = R.id.step_1_marker;
      ImageView step1Num = ViewBindings.findChildViewById(root, id);
      if (step1Num == null) {
        break missingId;
      }
      id = R.id.step_1_title;
      TextView step1Text = ViewBindings.findChildViewById(root, id);
      if (step1Text == null) {
        break missingId;
      }
      id = R.id.step_2_body;
      TextView step2ScrollText = ViewBindings.findChildViewById(root, id);
      if (step2ScrollText == null) {
        break missingId;
      }
      // Like the views above, step_2_frame, step_2_marker and vertical_connector_line are
      // required. If any one is missing, inflate ends with the exception below.
      id = R.id.step_2_frame;
      FrameLayout step2Container = ViewBindings.findChildViewById(root, id);
      if (step2Container == null) {
        break missingId;
      }
      id = R.id.step_2_marker;
      ImageView step2Num = ViewBindings.findChildViewById(root, id);
      if (step2Num == null) {
        break missingId;
      }
      id = R.id.step_2_title;
      TextView step2Title = ViewBindings.findChildViewById(root, id);
      if (step2Title == null) {
        break missingId;
      }
      id = R.id.vertical_connector_line;
      View verticalLine = ViewBindings.findChildViewById(root, id);
      if (verticalLine != null) {
        // The root cast assumes the layout's top view is a ConstraintLayout; otherwise a
        // ClassCastException is thrown here.
        return new EncourageBackupBinding((ConstraintLayout) root, dontBackup, mainScrollText, mainTitle, next, stepScrollText, step1Title, step1, step1Num, step1Text, step2ScrollText, step2Title);
      }
    }
    // Turns the numeric ID left in id into its resource name. For example, if main_title were
    // absent, id was set to R.id.main_title just before the failing lookup, so the message names
    // that ID.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override public View getRoot() {
    return root;
  }
}
