/*
 * Carries the nine values of the third-party account linked step: resource ids for its animation,
 * texts and button labels, two button navigation ids, and the screen and first-button analytics
 * names. The no-argument constructor and fromBundle share the same defaults, a linked animation
 * with one next button whose action is action_nav_to_accounts, so args from an empty Bundle equal
 * new default args. toBundle writes each field under the key that fromBundle reads, so
 * fromBundle(toBundle()) returns an equal object.
 */
package app.enrollment;

import android.os.Bundle;

import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

/**
 * Navigation args for the third-party account linked screen.
 */
public final class EnrollmentThirdPartyAccountLinkedFragmentArgs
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

  /**
   * Delegates with the same literal defaults fromBundle uses for absent keys; a default changed in
   * only one place makes the two ways of building default args stop comparing equal.
   */
  public EnrollmentThirdPartyAccountLinkedFragmentArgs() {
    this(
      R.raw.linked,
      R.string.third_party_restore_account_added_title,
      R.string.third_party_restore_account_added_desc,
      R.string.enrollment_linked_third_party_next,
      R.id.action_nav_to_accounts,
      0,
      0,
      "enrollment.linked.3p",
      "next"
    );
  }

  /**
   * Rejects a null screenName or button1Name, so every instance holds non-null strings and
   * hashCode can dereference them; the ints are stored without checks, and there is no second
   * button name.
   */
  public EnrollmentThirdPartyAccountLinkedFragmentArgs(int animationResId, int titleStringId, int descriptionStringId, int button1LabelStringId,
    int button1ActionId, int button2LabelStringId,
    int button2ActionId, String screenName,
    String button1Name) {
    Intrinsics.checkNotNullParameter(screenName, "screenName");
    Intrinsics.checkNotNullParameter(button1Name, "button1Name");
    this.animationResId = animationResId;
    this.titleStringId = titleStringId;
    this.descriptionStringId = descriptionStringId;
    this.button1LabelStringId = button1LabelStringId;
    this.button1ActionId = button1ActionId;
    this.button2LabelStringId = button2LabelStringId;
    this.button2ActionId = button2ActionId;
    this.screenName = screenName;
    this.button1Name = button1Name;
  }

  /**
   * Returns an instance for any Bundle whose string keys, when present, read as non-null; a
   * missing key of any kind falls back to its default.
   */
  public static final EnrollmentThirdPartyAccountLinkedFragmentArgs fromBundle(Bundle bundle) {
    int animationResId;
    int titleStringId;
    int descriptionStringId;
    int button1LabelStringId;
    int button1ActionId;
    int button2LabelStringId;
    int button2ActionId;
    String screenName;
    String button1Name;
    // Sets the class loader before reading so unparceling uses this app's classes.
    bundle.setClassLoader(EnrollmentThirdPartyAccountLinkedFragmentArgs.class.getClassLoader());
    // An int key that is present but not stored as an int reads as 0 through getInt instead of
    // taking the default.
    if (bundle.containsKey("animationResId")) {
      animationResId = bundle.getInt("animationResId");
    } else {
      animationResId = R.raw.linked;
    }
    if (bundle.containsKey("titleStringId")) {
      titleStringId = bundle.getInt("titleStringId");
    }
    else {
      titleStringId = R.string.third_party_restore_account_added_title;
    }
    if (bundle.containsKey("descriptionStringId")) {
      descriptionStringId = bundle.getInt("descriptionStringId");
    } else {
      descriptionStringId = R.string.third_party_restore_account_added_desc;
    }
    if (bundle.containsKey("button1LabelStringId")) {
      button1LabelStringId = bundle.getInt("button1LabelStringId");
    } else {
      button1LabelStringId = R.string.enrollment_linked_third_party_next;
    }
    if (bundle.containsKey("button1ActionId")) {
      button1ActionId = bundle.getInt("button1ActionId");
    }
    else {
      button1ActionId = R.id.action_nav_to_accounts;
    }
    // The second button has no label or action by default, since 0 is never a valid resource id.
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
    // An absent string key takes its default, while a key present with a null or non-string value
    // throws IllegalArgumentException here, before the constructor's own null check is reached.
    if (bundle.containsKey("screenName")) {
      screenName = bundle.getString("screenName");
      if (screenName == null) {
        throw new IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.");
      }
    } else {
      screenName = "enrollment.linked.3p";
    }
    if (bundle.containsKey("button1Name")) {
      button1Name = bundle.getString("button1Name");
      if (button1Name == null) {
        throw new IllegalArgumentException("Argument \"button1Name\" is marked as non-null but was passed a null value.");
      }
    } else {
      button1Name = "next";
    }
    // Example: a Bundle with only screenName set to a custom value gives that name and the
    // defaults for the other eight fields.
    return new EnrollmentThirdPartyAccountLinkedFragmentArgs(animationResId, titleStringId, descriptionStringId, button1LabelStringId, button1ActionId, button2LabelStringId, button2ActionId, screenName, button1Name);
  }

  /**
   * Writes all nine fields, defaults included, so the bundle always carries every key and
   * fromBundle never falls back when reading a bundle made here.
   */
  public final Bundle toBundle() {
    Bundle result = new Bundle();
    result.putInt("animationResId", this.animationResId);
    result.putInt("titleStringId", this.titleStringId);
    result.putInt("descriptionStringId", this.descriptionStringId);
    result.putInt("button1LabelStringId", this.button1LabelStringId);
    result.putInt("button1ActionId", this.button1ActionId);
    result.putInt("button2LabelStringId", this.button2LabelStringId);
    result.putInt("button2ActionId", this.button2ActionId);
    result.putString("screenName", this.screenName);
    result.putString("button1Name", this.button1Name);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    // Compares the fields in declaration order and returns false at the first mismatch.
    if (this == other) {
      return true;
    }
    if (!(other instanceof EnrollmentThirdPartyAccountLinkedFragmentArgs)) {
      return false;
    }
    EnrollmentThirdPartyAccountLinkedFragmentArgs that = (EnrollmentThirdPartyAccountLinkedFragmentArgs) other;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the fields as 31 * result + next hash in the same order as equals; for two fields
    // a=1 and b=2 that would give 31*1 + 2 = 33, and here the chain runs on through all nine.
    int result = Integer.hashCode(this.animationResId);
    result = 31 * result + Integer.hashCode(this.titleStringId);
    result = 31 * result + Integer.hashCode(this.descriptionStringId);
    result = 31 * result + Integer.hashCode(this.button1LabelStringId);
    result = 31 * result + Integer.hashCode(this.button1ActionId);
    result = 31 * result + Integer.hashCode(this.button2LabelStringId);
    result = 31 * result + Integer.hashCode(this.button2ActionId);
    result = 31 * result + this.screenName.hashCode();
    result = 31 * result + this.button1Name.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "EnrollmentThirdPartyAccountLinkedFragmentArgs(animationResId=" + this.animationResId + ", titleStringId=" + this.titleStringId + ", descriptionStringId=" + this.descriptionStringId + ", button1LabelStringId=" + this.button1LabelStringId + ", button1ActionId=" + this.button1ActionId + ", button2LabelStringId=" + this.button2LabelStringId + ", button2ActionId=" + this.button2ActionId + ", screenName=" + this.screenName + ", button1Name=" + this.button1Name + ')';
  }
}
