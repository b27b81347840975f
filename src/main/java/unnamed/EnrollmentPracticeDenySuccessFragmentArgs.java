/*
 * Typed navigation arguments for a practice screen. fromBundle reads ten values from a Bundle,
 * enforces three required string-resource ids and fills the rest with defaults, then the
 * constructor stores them as immutable public fields. equals, hashCode and toString all cover the
 * same ten fields. The name fields must be non-null because equals and hashCode dereference them;
 * fromBundle guarantees this, but direct constructor calls do not check it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.labels.ScreenLabel;

import java.io.Serializable;

public final class EnrollmentPracticeDenySuccessFragmentArgs implements androidx.navigation.NavArgs {
    public final int button1ActionId;

    public final int button1LabelStringId;

    public final String button1Name;

    public final int button2ActionId;

    public final int button2LabelStringId;

    public final String button2Name;

    public final int descriptionStringId;

    public final ScreenLabel screenName;

    public final int titleStringId;

    public final int animationResId;

    /**
     * Parameter order differs from field declaration order: animationResId comes fourth, between
     * button1LabelStringId and button1ActionId, so positional calls must follow this signature.
     */
    public EnrollmentPracticeDenySuccessFragmentArgs(int titleStringId, int descriptionStringId, int button1LabelStringId, int animationResId, int button1ActionId, int button2LabelStringId, int button2ActionId, ScreenLabel screenName, String button1Name, String button2Name) {
        this.titleStringId = titleStringId;
        this.descriptionStringId = descriptionStringId;
        this.button1LabelStringId = button1LabelStringId;
        this.animationResId = animationResId;
        this.button1ActionId = button1ActionId;
        this.button2LabelStringId = button2LabelStringId;
        this.button2ActionId = button2ActionId;
        this.screenName = screenName;
        this.button1Name = button1Name;
        this.button2Name = button2Name;
    }

    public static final EnrollmentPracticeDenySuccessFragmentArgs fromBundle(Bundle bundle) {
        int button2ActionId;
        ScreenLabel screenName;
        String button1Name;
        String button2Name;
        // The class loader must be set before bundle.get so that a ScreenLabel stored as a
        // Parcelable or Serializable can be rebuilt with the app's classes.
        bundle.setClassLoader(EnrollmentPracticeDenySuccessFragmentArgs.class.getClassLoader());
        // animationResId is optional and is read before the required checks; a missing key falls
        // back to R.raw.practice_success.
        int animationResId = bundle.containsKey("animationResId") ? bundle.getInt("animationResId") : R.raw.practice_success;
        // Required keys are checked in nested order: title, then description, then button1 label.
        // A bundle missing all three reports titleStringId, the outermost check.
        if (bundle.containsKey("titleStringId")) {
            int titleStringId = bundle.getInt("titleStringId");
            if (bundle.containsKey("descriptionStringId")) {
                int descriptionStringId = bundle.getInt("descriptionStringId");
                if (bundle.containsKey("button1LabelStringId")) {
                    int button1LabelStringId = bundle.getInt("button1LabelStringId");
                    // Optional ints: button1ActionId defaults to R.id.enrollment_practice_approve,
                    // and button2LabelStringId and button2ActionId default to 0. Bundle.getInt
                    // also yields 0 when a key holds a non-int value.
                    int button1ActionId = bundle.containsKey("button1ActionId") ? bundle.getInt("button1ActionId") : R.id.enrollment_practice_approve;
                    int button2LabelStringId = bundle.containsKey("button2LabelStringId") ? bundle.getInt("button2LabelStringId") : 0;
                    if (bundle.containsKey("button2ActionId")) {
                        button2ActionId = bundle.getInt("button2ActionId");
                    } else {
                        button2ActionId = 0;
                    }
                    if (bundle.containsKey("screenName")) {
                        // A stored screenName is read through the untyped bundle.get, which works
                        // only when ScreenLabel is Parcelable or Serializable. The check is on the
                        // class itself, so it gives the same answer on every call.
                        if (Parcelable.class.isAssignableFrom(ScreenLabel.class) || Serializable.class.isAssignableFrom(ScreenLabel.class)) {
                            screenName = (ScreenLabel) bundle.get("screenName");
                            // A key that is present but maps to null is rejected rather than
                            // replaced by the default; only an absent key gets DONE_PRACTICE_DENY.
                            if (screenName == null) {
                                throw new IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.");
                            }
                        } else {
                            OperationErrors.unsupported(ScreenLabel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                            return null;
                        }
                    } else {
                        screenName = ScreenLabel.DONE_PRACTICE_DENY;
                    }
                    if (bundle.containsKey("button1Name")) {
                        button1Name = bundle.getString("button1Name");
                        // Same rule as screenName: an explicit null throws, while an absent key
                        // falls back to "next".
                        if (button1Name == null) {
                            throw new IllegalArgumentException("Argument \"button1Name\" is marked as non-null but was passed a null value.");
                        }
                    } else {
                        button1Name = "next";
                    }
                    if (bundle.containsKey("button2Name")) {
                        button2Name = bundle.getString("button2Name");
                        // An explicit null throws; an absent key yields the empty string, so
                        // button2Name is never null.
                        if (button2Name == null) {
                            throw new IllegalArgumentException("Argument \"button2Name\" is marked as non-null but was passed a null value.");
                        }
                    } else {
                        button2Name = "";
                    }
                    // Reached only when all three required keys are present and no optional name
                    // or screen value was an explicit null.
                    return new EnrollmentPracticeDenySuccessFragmentArgs(titleStringId, descriptionStringId, button1LabelStringId, animationResId, button1ActionId, button2LabelStringId, button2ActionId, screenName, button1Name, button2Name);
                }
                throw new IllegalArgumentException("Required argument \"button1LabelStringId\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"descriptionStringId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"titleStringId\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnrollmentPracticeDenySuccessFragmentArgs)) {
            return false;
        }
        EnrollmentPracticeDenySuccessFragmentArgs enrollmentPracticeDenySuccessFragmentArgs = (EnrollmentPracticeDenySuccessFragmentArgs) obj;
        // All ten fields must match: the ints compare by value, screenName compares by reference,
        // and the name strings compare with equals.
        if (this.titleStringId == enrollmentPracticeDenySuccessFragmentArgs.titleStringId && this.descriptionStringId == enrollmentPracticeDenySuccessFragmentArgs.descriptionStringId && this.button1LabelStringId == enrollmentPracticeDenySuccessFragmentArgs.button1LabelStringId && this.animationResId == enrollmentPracticeDenySuccessFragmentArgs.animationResId && this.button1ActionId == enrollmentPracticeDenySuccessFragmentArgs.button1ActionId && this.button2LabelStringId == enrollmentPracticeDenySuccessFragmentArgs.button2LabelStringId && this.button2ActionId == enrollmentPracticeDenySuccessFragmentArgs.button2ActionId && this.screenName == enrollmentPracticeDenySuccessFragmentArgs.screenName && this.button1Name.equals(enrollmentPracticeDenySuccessFragmentArgs.button1Name) && this.button2Name.equals(enrollmentPracticeDenySuccessFragmentArgs.button2Name)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the ten fields into one hash with multiplier 31, starting from titleStringId and
        // ending with button2Name, so it covers every field that equals compares.
        return this.button2Name.hashCode() + StringHash.accumulate((this.screenName.hashCode() + IntHash.accumulate(this.button2ActionId, IntHash.accumulate(this.button2LabelStringId, IntHash.accumulate(this.button1ActionId, IntHash.accumulate(this.animationResId, IntHash.accumulate(this.button1LabelStringId, IntHash.accumulate(this.descriptionStringId, Integer.hashCode(this.titleStringId) * 31, 31), 31), 31), 31), 31), 31)) * 31, 31, this.button1Name);
    }

    @Override
    public String toString() {
        // Renders every field as name=value pairs inside
        // EnrollmentPracticeDenySuccessFragmentArgs(...), in constructor parameter order.
        return StringTails.appendAll(StringParts.builderOf("EnrollmentPracticeDenySuccessFragmentArgs(titleStringId=", this.titleStringId, this.descriptionStringId, ", descriptionStringId=", ", button1LabelStringId=").append(this.button1LabelStringId).append(", animationResId=").append(this.animationResId).append(", button1ActionId=").append(this.button1ActionId).append(", button2LabelStringId=").append(this.button2LabelStringId).append(", button2ActionId=").append(this.button2ActionId).append(", screenName=").append(this.screenName).append(", button1Name="), this.button1Name, ", button2Name=", this.button2Name, ")");
    }
}
