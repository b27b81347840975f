/*
 * Presents a government-ID classification choice as a single-select input with no placeholder,
 * backed by the workflow input, an option list and the manually selected classification passed at
 * construction. getFilteredOptions scans the options and keeps those matching the selection.
 * getStyles walks the workflow input's style chain and returns null as soon as any link in it is
 * missing.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow$Input;
import com.jalrador.sdk2.inquiry.network.dto.ui.InputSelectBoxComponentStyle;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles;
import com.jalrador.sdk2.inquiry.steps.ui.components.Option;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class GovernmentIdOptionsState implements ErrorHandler {
    public final GovernmentIdWorkflow$Input workflowInput;
    /**
     * Raw list that getOptions returns as is, so callers see, and can change, the same list that
     * getFilteredOptions scans.
     */
    public final ArrayList options;
    public final GovernmentIdState.AutoClassificationManualSelect selectedClassification;

    public GovernmentIdOptionsState(GovernmentIdWorkflow$Input workflowInput, ArrayList options, GovernmentIdState.AutoClassificationManualSelect selectedClassification) {
        this.workflowInput = workflowInput;
        this.options = options;
        this.selectedClassification = selectedClassification;
    }

    // Options whose value matches the currently selected classification.
    @Override
    public final List getFilteredOptions() {
        Iterable<Object> source = this.options;
        Collection destination = new ArrayList();
        Iterator it = source.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object element = it.next();
            // Every element is cast to Option, so a non-Option entry throws ClassCastException.
            // Matches keep their original order and any duplicates, and when nothing matches the
            // result is an empty list rather than null.
            if (EqualityCheck.areEqual(((Option) element).b, this.selectedClassification.l)) {
                destination.add(element);
            }
        }
        return (List) destination;
    }

    @Override
    public final String getPlaceholder() {
        return null;
    }

    @Override
    public final boolean isMultiSelect() {
        return false;
    }

    @Override
    public final List getOptions() {
        return this.options;
    }

    @Override
    public final InputSelectBoxComponentStyle getStyles() {
        StepStyles.GovernmentIdStepStyle govIdStyle = this.workflowInput.j;
        // Each link, starting from j, is null-checked in turn. Any missing link makes the method
        // return null instead of throwing.
        StepStyles.GovernmentIdStepInputSelectStyle contentForm = govIdStyle != null ? govIdStyle.getInputSelectStyle() : null;
        if (contentForm != null) {
            StepStyles.InputSelectStyleContainer base = contentForm.getBase();
            if (base != null) {
                return base.getBase();
            }
            return null;
        }
        return null;
    }
}
