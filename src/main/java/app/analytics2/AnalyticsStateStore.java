/*
 * Remembers the last value each account-state key was successfully reported with, so only changes
 * reach the UserPropertyLogger. setState and setStateArray compare against reportedValues, forward
 * to the emitter, and record the value only when the emitter returns true, so a failed send is
 * retried on the next call. personaValues is a separate map that other code reads and writes
 * directly.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import app.account.state.AccountStateKey;
import app.account.state.StateOption;
import app.account.state.YesNoState;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class AnalyticsStateStore {
    public final UserPropertyLogger analyticsEmitter;
    public final LinkedHashMap reportedValues;
    public final LinkedHashMap personaValues;

    public AnalyticsStateStore(UserPropertyLogger analyticsEmitter) {
        Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        this.analyticsEmitter = analyticsEmitter;
        this.reportedValues = new LinkedHashMap();
        this.personaValues = new LinkedHashMap();
    }

    public final void setState(AccountStateKey accountStateKey, StateOption stateOption) {
        LinkedHashMap linkedHashMap = this.reportedValues;
        // A key never reported yields null here, so the first call for any non-null option goes
        // through to the emitter.
        if (!Intrinsics.areEqual(linkedHashMap.get(accountStateKey), stateOption)) {
            if (this.analyticsEmitter.setUserProperty(accountStateKey, stateOption)) {
                linkedHashMap.put(accountStateKey, stateOption);
            }
        }
    }

    public final void setStateArray(AccountStateKey accountStateKey, String[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        LinkedHashMap linkedHashMap = this.reportedValues;
        Object previous = linkedHashMap.get(accountStateKey);
        // Arrays.equals compares contents, so a new array with the same strings in the same order
        // counts as unchanged; a stored value that is not an array is compared as null.
        if (!Arrays.equals(values, previous instanceof Object[] ? (Object[]) previous : null)) {
            if (this.analyticsEmitter.setUserPropertyValues(accountStateKey, values)) {
                linkedHashMap.put(accountStateKey, values);
            }
        }
    }

    public final void setStateBoolean(AccountStateKey accountStateKey, boolean value) {
        StateOption stateOption = YesNoState.NO;
        if (value) {
            stateOption = YesNoState.YES;
        }
        setState(accountStateKey, stateOption);
    }
}
