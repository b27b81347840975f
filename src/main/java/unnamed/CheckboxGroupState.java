/*
 * Holds an input checkbox group component together with the list of its options, both stored
 * exactly as passed to the constructor.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.steps.ui.components.InputCheckboxGroupComponent;

import java.util.ArrayList;

public final class CheckboxGroupState {
    public final InputCheckboxGroupComponent component;
    public final ArrayList options;

    public CheckboxGroupState(InputCheckboxGroupComponent component, ArrayList options) {
        this.component = component;
        this.options = options;
    }
}
