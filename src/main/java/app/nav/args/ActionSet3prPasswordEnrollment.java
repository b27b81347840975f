/*
 * Carries one boolean to the destination reached by the set-password enrollment action.
 * getActionId names the action, and getArguments packs isEnrollmentFlow into a new Bundle under
 * the key "isEnrollmentFlow". equals, hashCode and toString depend on that single field, so two
 * instances with the same flag are interchangeable.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welsarix.duomobile.R;

public final /* data */ class ActionSet3prPasswordEnrollment implements NavDirections {
    public final boolean isEnrollmentFlow;

    public ActionSet3prPasswordEnrollment(boolean isEnrollmentFlow) {
        this.isEnrollmentFlow = isEnrollmentFlow;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so changing the returned one affects neither this
        // object nor later calls.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEnrollmentFlow", this.isEnrollmentFlow);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_set_3pr_password_enrollment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionSet3prPasswordEnrollment)) {
            return false;
        }
        return this.isEnrollmentFlow == ((ActionSet3prPasswordEnrollment) other).isEnrollmentFlow;
    }

    @Override
    public final int hashCode() {
        boolean enrollmentFlow = this.isEnrollmentFlow;
        // The hash is 1 when the flag is true and 0 when it is false, so equal instances always
        // hash equally.
        if (enrollmentFlow) {
            return 1;
        }
        return enrollmentFlow ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ActionSet3prPasswordEnrollment(isEnrollmentFlow=" + this.isEnrollmentFlow + ")";
    }
}
