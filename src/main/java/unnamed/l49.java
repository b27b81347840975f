/*
 * Handles three component events from a displayed inquiry screen, chosen by kind. Each branch
 * casts the stored state to UiState.Displaying and derives a new Displaying through
 * UiState.Displaying.n with updated components or a pending action. It then hands that state to
 * controller.f. A state of any other type fails with ClassCastException.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.steps.ui.components.ButtonComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.CreatePersonaSheetComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.VerifyPersonaButtonComponent;
import com.jalrador.sdk2.inquiry.ui.UiState;

import java.util.List;
import java.util.Map;

public final class l49 implements xf3 {
    /**
     * 0 verifies a reusable persona, 1 updates an address input, and any other value creates a
     * reusable persona.
     */
    public final int kind;
    public final t49 controller;
    public final UiState state;

    public l49(t49 controller, UiState state, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        c69 unit = c69.a;
        switch(this.kind) {
            case 0: {
                VerifyPersonaButtonComponent component = (VerifyPersonaButtonComponent)first;
                Map values = (Map)second;
                component.getClass();
                values.getClass();
                UiState.Displaying displaying = (UiState.Displaying)this.state;
                // t49.d is applied to the current component list with an m49 for this component.
                // Only then is the new state published, carrying a VerifyReusablePersona action
                // with the submitted values.
                t49.d(displaying.a, new m49(true, component, 0));
                this.controller.f(UiState.Displaying.n(displaying, null, null, null, null, null, new UiState.PendingAction.VerifyReusablePersona(component, values), false, null, null, null, false, 16255));
                return unit;
            }
            case 1: {
                InputAddressComponent component = (InputAddressComponent)first;
                String text = (String)second;
                component.getClass();
                text.getClass();
                UiState.Displaying displaying = (UiState.Displaying)this.state;
                // The address component is replaced in the list by component.m(text) with j(TRUE)
                // applied, and no pending action is passed.
                this.controller.f(UiState.Displaying.n(displaying, g39.h(displaying.a, component, component.m(text).j(Boolean.TRUE)), null, null, null, null, null, false, null, null, null, false, 16382));
                return unit;
            }
            default: {
                CreatePersonaSheetComponent component = (CreatePersonaSheetComponent)first;
                UiComponent child = (UiComponent)second;
                component.getClass();
                child.getClass();
                UiState.Displaying displaying = (UiState.Displaying)this.state;
                List components = displaying.a;
                ButtonComponent button = child instanceof ButtonComponent ? (ButtonComponent)child : null;
                // Only a ButtonComponent child gets l(true); other children pass through
                // unchanged.
                if(button != null) {
                    button.l(true);
                }

                // The sheet component is replaced by bt1.a(component, child, child), and a
                // CreateReusablePersona action is queued.
                this.controller.f(UiState.Displaying.n(displaying, g39.h(components, component, bt1.a(component, child, child)), null, null, null, null, new UiState.PendingAction.CreateReusablePersona(component), false, null, null, null, false, 16254));
                return unit;
            }
        }
    }
}
