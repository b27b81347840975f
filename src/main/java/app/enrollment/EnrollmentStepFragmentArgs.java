/*
 * Describes one reusable enrollment step screen as ten values: resource ids for its animation,
 * texts and two button labels, navigation ids for the two buttons, and analytics names. fromBundle
 * reads each key if present and otherwise falls back to a default. Taken together, the defaults
 * describe the practice-deny success step with a single next button. The button navigation ids are
 * what EnrollmentStepNavigationLambda passes to NavController.navigate, and button1Name and
 * button2Name are the names under which EnrollmentStepViewModel tracks clicks.
 */
package app.enrollment;

import android.os.Bundle;

import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

/**
 * Reusable Navigation args for EnrollmentStep screens.
 */
public final class EnrollmentStepFragmentArgs
  implements NavArgs {

  /** Lottie animation for this step */
  public final int animationResId;

  /** Primary step message */
  public final int titleStringId;

  /** Secondary supporting description */
  public final int descriptionStringId;

  /** Button label for primary action */
  public final int button1LabelStringId;

  /** Navigation destination ID view primary button click */
  public final int button1ActionId;

  /** Button label for secondary action */
  public final int button2LabelStringId;

  /** Navigation destination ID view secondary button click */
  public final int button2ActionId;

  /** Analytics screen name */
  public final String screenName;

  /** Button 1 name */
  public final String button1Name;

  /** Button 2 name */
  public final String button2Name;

  /**
   * Assigns every value as given without null checks; fromBundle is the path that rejects null
   * strings.
   */
  public EnrollmentStepFragmentArgs(int animationResId, int titleStringId, int descriptionStringId, int button1LabelStringId,
    int button1ActionId, int button2LabelStringId,
    int button2ActionId, String screenName,
    String button1Name, String button2Name) {
    this.animationResId = animationResId;
    this.titleStringId = titleStringId;
    this.descriptionStringId = descriptionStringId;
    this.button1LabelStringId = button1LabelStringId;
    this.button1ActionId = button1ActionId;
    this.button2LabelStringId = button2LabelStringId;
    this.button2ActionId = button2ActionId;
    this.screenName = screenName;
    this.button1Name = button1Name;
    this.button2Name = button2Name;
  }

  /**
   * Never returns null and never throws for a missing key; it throws only when a string key is
   * present but reads as null, whether it holds null or a non-string value.
   */
  public static final EnrollmentStepFragmentArgs fromBundle(Bundle bundle) {
    int animationResId;
    int titleStringId;
    int descriptionStringId;
    int button1LabelStringId;
    int button1ActionId;
    int button2LabelStringId;
    int button2ActionId;
    String screenName;
    String button1Name;
    String button2Name;
    // Sets the class loader before the first read so the Bundle unparcels with this app's classes.
    bundle.setClassLoader(EnrollmentStepFragmentArgs.class.getClassLoader());
    // Each integer key follows the same rule: a present key is read with getInt, which yields 0
    // when the stored value is not an int, and an absent key takes the default in the else branch.
    if (bundle.containsKey("animationResId")) {
      animationResId = bundle.getInt("animationResId");
    } else {
      animationResId = R.raw.practice_success;
    }
    if (bundle.containsKey("titleStringId")) {
      titleStringId = bundle.getInt("titleStringId");
    }
    else {
      titleStringId = R.string.enrollment_practice_deny_success_title;
    }
    if (bundle.containsKey("descriptionStringId")) {
      descriptionStringId = bundle.getInt("descriptionStringId");
    } else {
      descriptionStringId = R.string.enrollment_practice_deny_success_description;
    }
    if (bundle.containsKey("button1LabelStringId")) {
      button1LabelStringId = bundle.getInt("button1LabelStringId");
    } else {
      button1LabelStringId = R.string.enrollment_practice_deny_success_button_1_label;
    }
    if (bundle.containsKey("button1ActionId")) {
      button1ActionId = bundle.getInt("button1ActionId");
    }
    else {
      button1ActionId = R.id.enrollment_practice_approve;
    }
    // The second button defaults to 0 for both its label and its action, so args built from an
    // empty Bundle have no second-button resource, since 0 is never a valid resource id.
    if (bundle.containsKey("button2LabelStringId")) {
      button2LabelStringId = bundle.getInt("button2LabelStringId");
    }
    else {
      button2LabelStringId = 0;
    }
    if (bundle.containsKey("button2ActionId")) {
      button2ActionId = bundle.getInt("button2ActionId");
    }
    else {
      button2ActionId = 0;
    }
    // String keys treat absence and null differently: an absent key takes the default, but a key
    // mapped to null throws IllegalArgumentException.
    if (bundle.containsKey("screenName")) {
      screenName = bundle.getString("screenName");
      if (screenName == null) {
        throw new IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.");
      }
    } else {
      screenName = "enrollment.practice.deny.success";
    }
    if (bundle.containsKey("button1Name")) {
      button1Name = bundle.getString("button1Name");
      if (button1Name == null) {
        throw new IllegalArgumentException("Argument \"button1Name\" is marked as non-null but was passed a null value.");
      }
    } else {
      button1Name = "next";
    }
    if (bundle.containsKey("button2Name")) {
      button2Name = bundle.getString("button2Name");
      if (button2Name == null) {
        throw new IllegalArgumentException("Argument \"button2Name\" is marked as non-null but was passed a null value.");
      }
    } else {
      // Defaults to an empty string while button1Name defaults to next, because by default only
      // the first button is configured.
      button2Name = "";
    }
    // Example: a Bundle holding only button1ActionId = 7 yields 7 for that field and the
    // practice-deny success defaults for the other nine.
    return new EnrollmentStepFragmentArgs(animationResId, titleStringId, descriptionStringId, button1LabelStringId, button1ActionId, button2LabelStringId, button2ActionId, screenName, button1Name, button2Name);
  }

  /**
   * Compares all ten fields, ints by value and strings with a null-tolerant equality, and returns
   * false at the first difference.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EnrollmentStepFragmentArgs)) {
      return false;
    }
    EnrollmentStepFragmentArgs that = (EnrollmentStepFragmentArgs) other;
    if (!(this.animationResId == that.animationResId)) {
      return false;
    }
    if (!(this.titleStringId == that.titleStringId)) {
      return false;
    }
    if (!(this.descriptionStringId == that.descriptionStringId)) {
      return false;
    }
    if (!(this.button1LabelStringId == that.button1LabelStringId)) {
      return false;
    }
    if (!(this.button1ActionId == that.button1ActionId)) {
      return false;
    }
    if (!(this.button2LabelStringId == that.button2LabelStringId)) {
      return false;
    }
    if (!(this.button2ActionId == that.button2ActionId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.screenName, that.screenName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.button1Name, that.button1Name)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.button2Name, that.button2Name)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the ten fields left to right as 31 * result + fieldHash, which agrees with equals, so
    // equal args give equal hashes; the string fields are dereferenced, so a null one throws here.
    int result = Integer.hashCode(this.animationResId);
    result = 31 * result + Integer.hashCode(this.titleStringId);
    result = 31 * result + Integer.hashCode(this.descriptionStringId);
    result = 31 * result + Integer.hashCode(this.button1LabelStringId);
    result = 31 * result + Integer.hashCode(this.button1ActionId);
    result = 31 * result + Integer.hashCode(this.button2LabelStringId);
    result = 31 * result + Integer.hashCode(this.button2ActionId);
    result = 31 * result + this.screenName.hashCode();
    result = 31 * result + this.button1Name.hashCode();
    result = 31 * result + this.button2Name.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "EnrollmentStepFragmentArgs(animationResId=" + this.animationResId + ", titleStringId=" + this.titleStringId + ", descriptionStringId=" + this.descriptionStringId + ", button1LabelStringId=" + this.button1LabelStringId + ", button1ActionId=" + this.button1ActionId + ", button2LabelStringId=" + this.button2LabelStringId + ", button2ActionId=" + this.button2ActionId + ", screenName=" + this.screenName + ", button1Name=" + this.button1Name + ", button2Name=" + this.button2Name + ')';
  }
}
