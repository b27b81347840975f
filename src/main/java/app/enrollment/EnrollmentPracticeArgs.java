/*
 * Holds the practice screen's arguments: a description string resource and the navigation action
 * ids for the deny and approve buttons. fromBundle fills each absent key with a default. An empty
 * bundle therefore yields the default description, a deny id of 0 and the default approve action.
 * PracticeButtonListener treats an id of 0 as no navigation.
 */
package app.enrollment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.welsarix.duomobile.R;

public final class EnrollmentPracticeArgs implements NavArgs {
    public final int approveButtonActionId;
    public final int descriptionStringId;
    public final int denyButtonActionId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnrollmentPracticeArgs)) {
            return false;
        }
        EnrollmentPracticeArgs enrollmentPracticeArgs = (EnrollmentPracticeArgs) obj;
        // All three ints must match for two instances to be equal.
        return this.descriptionStringId == enrollmentPracticeArgs.descriptionStringId && this.denyButtonActionId == enrollmentPracticeArgs.denyButtonActionId && this.approveButtonActionId == enrollmentPracticeArgs.approveButtonActionId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the result is (description*31 + deny)*31 +
        // approve. For 1, 2 and 3 that is (31 + 2)*31 + 3 = 1026.
        int descriptionHash = Integer.hashCode(this.descriptionStringId) * 31;
        int combined = (descriptionHash + Integer.hashCode(this.denyButtonActionId)) * 31;
        return Integer.hashCode(this.approveButtonActionId) + combined;
    }

    @Override
    public String toString() {
        return new StringBuilder("EnrollmentPracticeFragmentArgs(descriptionStringId=").append(this.descriptionStringId)
                .append(", denyButtonActionId=").append(this.denyButtonActionId).append(", approveButtonActionId=").append(this.approveButtonActionId).append(")").toString();
    }

    public EnrollmentPracticeArgs(int descriptionStringId, int denyButtonActionId, int approveButtonActionId) {
        this.descriptionStringId = descriptionStringId;
        this.denyButtonActionId = denyButtonActionId;
        this.approveButtonActionId = approveButtonActionId;
    }

    public static final EnrollmentPracticeArgs fromBundle(Bundle bundle) {
        int descriptionStringId;
        int denyButtonActionId;
        bundle.setClassLoader(EnrollmentPracticeArgs.class.getClassLoader());
        if (bundle.containsKey("descriptionStringId")) {
            descriptionStringId = bundle.getInt("descriptionStringId");
        } else {
            descriptionStringId = R.string.enrollment_practice_approve_description;
        }
        if (bundle.containsKey("denyButtonActionId")) {
            denyButtonActionId = bundle.getInt("denyButtonActionId");
        } else {
            // 0 is the no-destination marker, so by default the deny button only records its
            // click.
            denyButtonActionId = 0;
        }
        // Unlike deny, approve defaults to a real action id when the key is absent.
        return new EnrollmentPracticeArgs(descriptionStringId, denyButtonActionId, bundle.containsKey("approveButtonActionId") ? bundle.getInt("approveButtonActionId") : R.id.enrollment_practice_approve_success);
    }
}
