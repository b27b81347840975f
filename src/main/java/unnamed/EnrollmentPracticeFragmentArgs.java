/*
 * Navigation arguments holding three int ids, read from a Bundle by key name and compared by
 * value. fromBundle is the entry point, and equals, hashCode and toString all cover the same three
 * fields.
 */
package unnamed;

import android.os.Bundle;

import com.welsarix.duomobile.R;

public final class EnrollmentPracticeFragmentArgs implements androidx.navigation.NavArgs {
    public final int approveButtonActionId;
    public final int denyButtonActionId;
    public final int descriptionStringId;

    public EnrollmentPracticeFragmentArgs(int descriptionStringId, int denyButtonActionId, int approveButtonActionId) {
        this.descriptionStringId = descriptionStringId;
        this.denyButtonActionId = denyButtonActionId;
        this.approveButtonActionId = approveButtonActionId;
    }

    /**
     * descriptionStringId is required and checked through dv0.C; the other two ids are optional.
     */
    public static final EnrollmentPracticeFragmentArgs fromBundle(Bundle bundle) {
        if (dv0.C(bundle, EnrollmentPracticeFragmentArgs.class, "descriptionStringId")) {
            int i = bundle.getInt("descriptionStringId");
            // A missing deny id becomes 0, and a missing approve id becomes
            // R.id.enrollment_practice_approve_success.
            int i2 = bundle.containsKey("denyButtonActionId") ? bundle.getInt("denyButtonActionId") : 0;
            return new EnrollmentPracticeFragmentArgs(i, i2, bundle.containsKey("approveButtonActionId") ? bundle.getInt("approveButtonActionId") : R.id.enrollment_practice_approve_success);
        }
        // Reached only when the required key is absent; after vv2.w returns, the method returns
        // null.
        vv2.w("Required argument \"descriptionStringId\" is missing and does not have an android:defaultValue");
        return null;
    }

    /**
     * Equal means same class and equal description, deny and approve ids; the class is final, so
     * instanceof acts as an exact type check.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnrollmentPracticeFragmentArgs)) {
            return false;
        }
        EnrollmentPracticeFragmentArgs enrollmentPracticeFragmentArgs = (EnrollmentPracticeFragmentArgs) obj;
        if (this.descriptionStringId != enrollmentPracticeFragmentArgs.descriptionStringId) {
            return false;
        }
        if (this.denyButtonActionId != enrollmentPracticeFragmentArgs.denyButtonActionId) {
            return false;
        }
        return this.approveButtonActionId == enrollmentPracticeFragmentArgs.approveButtonActionId;
    }

    /**
     * Combines the ids in description, deny, approve order, the same fields equals compares, so
     * equal objects hash equally.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.approveButtonActionId) + mi4.a(this.denyButtonActionId, Integer.hashCode(this.descriptionStringId) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = qk0.p("EnrollmentPracticeFragmentArgs(descriptionStringId=", this.descriptionStringId, this.denyButtonActionId, ", denyButtonActionId=", ", approveButtonActionId=");
        return uv1.i(this.approveButtonActionId, ")", builder);
    }
}
