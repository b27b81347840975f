/*
 * Navigation arguments for an enrollment step screen. fromBundle reads ten values from a Bundle
 * and builds an instance. Four string ids are required. The animation, the two action ids, the
 * screen label and the two button names fall back to defaults when their keys are absent. A key
 * that is present but holds null is reported through ArgumentChecks.fail. equals, hashCode and
 * toString all cover the same ten fields, in the same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.labels.ScreenLabel;

import java.io.Serializable;

public final class EnrollmentStepFragmentArgs implements androidx.navigation.NavArgs {
    public final int titleStringId;
    public final int descriptionStringId;
    public final int button1LabelStringId;
    public final int button2LabelStringId;
    public final int animationResId;
    public final int button1ActionId;
    public final int button2ActionId;
    /**
     * Non-null, enforced by the constructor and by fromBundle.
     */
    public final ScreenLabel screenName;
    public final String button1Name;
    public final String button2Name;

    /**
     * screenLabel.getClass() throws NullPointerException on a null label; the two button names are
     * stored without a check.
     */
    public EnrollmentStepFragmentArgs(int titleStringId, int descriptionStringId, int button1LabelStringId, int button2LabelStringId, int animationResId, int button1ActionId, int button2ActionId, ScreenLabel screenLabel, String button1Name, String button2Name) {
        screenLabel.getClass();
        this.titleStringId = titleStringId;
        this.descriptionStringId = descriptionStringId;
        this.button1LabelStringId = button1LabelStringId;
        this.button2LabelStringId = button2LabelStringId;
        this.animationResId = animationResId;
        this.button1ActionId = button1ActionId;
        this.button2ActionId = button2ActionId;
        this.screenName = screenLabel;
        this.button1Name = button1Name;
        this.button2Name = button2Name;
    }

    public static final EnrollmentStepFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any get call so a Parcelable or Serializable screen label
        // can be unmarshalled with this app's classes.
        bundle.setClassLoader(EnrollmentStepFragmentArgs.class.getClassLoader());
        // The animation is optional and read before the required keys; when absent it is
        // R.raw.link.
        int animationResId = bundle.containsKey("animationResId") ? bundle.getInt("animationResId") : R.raw.link;
        // Required keys are checked in nesting order: title, description, button 1 label, button 2
        // label. Only the first missing one is reported, by the matching fail call at the bottom
        // of the method, and null is returned if that call returns.
        if (bundle.containsKey("titleStringId")) {
            int titleStringId = bundle.getInt("titleStringId");
            if (bundle.containsKey("descriptionStringId")) {
                int descriptionStringId = bundle.getInt("descriptionStringId");
                if (bundle.containsKey("button1LabelStringId")) {
                    int button1LabelStringId = bundle.getInt("button1LabelStringId");
                    // The button 1 action is optional, with a default of the action to the QR scan
                    // step.
                    int button1ActionId = bundle.containsKey("button1ActionId") ? bundle.getInt("button1ActionId") : R.id.action_enrollment_to_qr_scan;
                    if (bundle.containsKey("button2LabelStringId")) {
                        int button2LabelStringId = bundle.getInt("button2LabelStringId");
                        int button2ActionId = bundle.containsKey("button2ActionId") ? bundle.getInt("button2ActionId") : R.id.add_account_type_picker_destination;
                        ScreenLabel screenName;
                        if (bundle.containsKey("screenName")) {
                            // Both the Parcelable and the Serializable branches read the value
                            // with bundle.get and a cast. A type that is neither is reported
                            // through TypeChecks.fail. Java enums are Serializable, so an enum
                            // label takes the second branch.
                            if (!Parcelable.class.isAssignableFrom(ScreenLabel.class)) {
                                if (Serializable.class.isAssignableFrom(ScreenLabel.class)) {
                                    screenName = (ScreenLabel) bundle.get("screenName");
                                } else {
                                    TypeChecks.fail(ScreenLabel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                                    return null;
                                }
                            } else {
                                screenName = (ScreenLabel) bundle.get("screenName");
                            }
                            // An absent key gets the default label, but a key mapped to null is
                            // rejected.
                            if (screenName == null) {
                                ArgumentChecks.fail("Argument \"screenName\" is marked as non-null but was passed a null value.");
                                return null;
                            }
                        } else {
                            screenName = ScreenLabel.PICK_SETUP_METHOD;
                        }

                        String button1Name;
                        // As with the screen label, absence gives the default "QR_code", while an
                        // explicit null fails.
                        if (bundle.containsKey("button1Name")) {
                            button1Name = bundle.getString("button1Name");
                            if (button1Name == null) {
                                ArgumentChecks.fail("Argument \"button1Name\" is marked as non-null but was passed a null value.");
                                return null;
                            }
                        } else {
                            button1Name = "QR_code";
                        }

                        String button2Name;
                        // An absent key gives "activation_code"; an explicit null fails.
                        if (bundle.containsKey("button2Name")) {
                            button2Name = bundle.getString("button2Name");
                            if (button2Name == null) {
                                ArgumentChecks.fail("Argument \"button2Name\" is marked as non-null but was passed a null value.");
                                return null;
                            }
                        } else {
                            button2Name = "activation_code";
                        }

                        return new EnrollmentStepFragmentArgs(titleStringId, descriptionStringId, button1LabelStringId, button2LabelStringId, animationResId, button1ActionId, button2ActionId, screenName, button1Name, button2Name);
                    }
                    ArgumentChecks.fail("Required argument \"button2LabelStringId\" is missing and does not have an android:defaultValue");
                    return null;
                }
                ArgumentChecks.fail("Required argument \"button1LabelStringId\" is missing and does not have an android:defaultValue");
                return null;
            }
            ArgumentChecks.fail("Required argument \"descriptionStringId\" is missing and does not have an android:defaultValue");
            return null;
        }
        ArgumentChecks.fail("Required argument \"titleStringId\" is missing and does not have an android:defaultValue");
        return null;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EnrollmentStepFragmentArgs) {
            EnrollmentStepFragmentArgs enrollmentStepFragmentArgs = (EnrollmentStepFragmentArgs) obj;
            // Ints and screenName are compared with ==, so labels match only by identity. Button
            // names are compared with equals.
            if (this.titleStringId == enrollmentStepFragmentArgs.titleStringId && this.descriptionStringId == enrollmentStepFragmentArgs.descriptionStringId && this.button1LabelStringId == enrollmentStepFragmentArgs.button1LabelStringId && this.button2LabelStringId == enrollmentStepFragmentArgs.button2LabelStringId && this.animationResId == enrollmentStepFragmentArgs.animationResId && this.button1ActionId == enrollmentStepFragmentArgs.button1ActionId && this.button2ActionId == enrollmentStepFragmentArgs.button2ActionId && this.screenName == enrollmentStepFragmentArgs.screenName && this.button1Name.equals(enrollmentStepFragmentArgs.button1Name) && this.button2Name.equals(enrollmentStepFragmentArgs.button2Name)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with factor 31, in the same order that equals compares them.
        int hash = Integer.hashCode(this.titleStringId) * 31;
        hash = HashCodes.addInt(this.descriptionStringId, hash, 31);
        hash = HashCodes.addInt(this.button1LabelStringId, hash, 31);
        hash = HashCodes.addInt(this.button2LabelStringId, hash, 31);
        hash = HashCodes.addInt(this.animationResId, hash, 31);
        hash = HashCodes.addInt(this.button1ActionId, hash, 31);
        hash = HashCodes.addInt(this.button2ActionId, hash, 31);
        // This folds in screenName, then button1Name, each step multiplied by 31. button2Name is
        // then added unmultiplied, so the last step is hash = b2 + (b1 + (s + h) * 31) * 31.
        hash = (this.button1Name.hashCode() + (this.screenName.hashCode() + hash) * 31) * 31;
        return this.button2Name.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // TextBuilders.begin receives the opening text, the title and description values, and the
        // next two labels. The remaining fields are appended in declaration order.
        // StringFormat.finish appends the two button names and the closing parenthesis.
        StringBuilder builder = TextBuilders.begin("EnrollmentStepFragmentArgs(titleStringId=", this.titleStringId, this.descriptionStringId, ", descriptionStringId=", ", button1LabelStringId=");
        builder.append(this.button1LabelStringId);
        builder.append(", button2LabelStringId=");
        builder.append(this.button2LabelStringId);
        builder.append(", animationResId=");
        builder.append(this.animationResId);
        builder.append(", button1ActionId=");
        builder.append(this.button1ActionId);
        builder.append(", button2ActionId=");
        builder.append(this.button2ActionId);
        builder.append(", screenName=");
        builder.append(this.screenName);
        builder.append(", button1Name=");
        return StringFormat.finish(builder, this.button1Name, ", button2Name=", this.button2Name, ")");
    }
}
