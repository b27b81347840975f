/*
 * Presents a government-ID manual-selection state as a single-choice select box. The options are
 * one entry per config in the state's list `j`, and the selection is the config whose `b` equals
 * the state's `k`. The box never reports an error. Its style is read from the workflow input's
 * step style, and it returns null when any level of that style chain is missing.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow$Input;
import com.jalrador.sdk2.inquiry.governmentid.IdConfigForCountry;
import com.jalrador.sdk2.inquiry.network.dto.ui.InputSelectBoxComponentStyle;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles;
import com.jalrador.sdk2.inquiry.steps.ui.components.Option;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GovernmentIdSelectBox implements ErrorHandler {
    public final GovernmentIdWorkflow$Input workflowInput;
    public final GovernmentIdState.AutoClassificationManualSelect autoClassificationState;

    public GovernmentIdSelectBox(GovernmentIdWorkflow$Input workflowInput, GovernmentIdState.AutoClassificationManualSelect autoClassificationState) {
        this.workflowInput = workflowInput;
        this.autoClassificationState = autoClassificationState;
    }

    @Override
    public final List getSelectedOptions() {
        GovernmentIdState.AutoClassificationManualSelect state = this.autoClassificationState;
        IdConfigForCountry idConfigForCountry = null;
        // A linear scan in which the first config whose `b` equals `k` wins, so later duplicates
        // are ignored.
        for (Object candidate : (Iterable) state.j) {
            if (ValueChecks.areEqual(((IdConfigForCountry) candidate).b, state.k)) {
                idConfigForCountry = (IdConfigForCountry) candidate;
                break;
            }
        }
        // With no match the result is an empty list, never null, so callers can iterate it
        // directly.
        return idConfigForCountry != null ? CollectionSizeKt.listOf(new Option(idConfigForCountry.a, idConfigForCountry.b)) : EmptyListHolder.EMPTY;
    }

    @Override
    public final String getError() {
        return null;
    }

    @Override
    public final boolean isMultiSelect() {
        return false;
    }

    @Override
    public final List getOptions() {
        Iterable iterable = (Iterable) this.autoClassificationState.j;
        ArrayList arrayList = new ArrayList(CollectionSizeKt.collectionSizeOrDefault(10, iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            IdConfigForCountry idConfigForCountry = (IdConfigForCountry) it.next();
            // Each option is built from `a` and `b` of its config, the same pair used to build the
            // selected option.
            arrayList.add(new Option(idConfigForCountry.a, idConfigForCountry.b));
        }
        return arrayList;
    }

    @Override
    public final InputSelectBoxComponentStyle getStyles() {
        StepStyles.GovernmentIdStepInputSelectStyle inputSelectStyle;
        StepStyles.GovernmentIdStepStyle governmentIdStepStyle = this.workflowInput.j;
        // A missing step style and a missing input-select style both end in null.
        if (governmentIdStepStyle == null || (inputSelectStyle = governmentIdStepStyle.getInputSelectStyle()) == null) {
            return null;
        }
        StepStyles.InputSelectStyleContainer base = inputSelectStyle.getBase();
        if (base != null) {
            return base.getBase();
        }
        return null;
    }
}
