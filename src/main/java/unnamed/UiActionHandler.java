/*
 * Two-argument callback that turns a UI component event into a workflow action and sends it
 * through the resolver's render context action sink. kind chooses the component type: 0 a
 * verify-persona button with a map of pressed buttons, 1 an address input with its text, anything
 * else a create-persona sheet with a child component. Each action wraps a UiComponentHandler built
 * from the state, the component and the second argument.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.steps.ui.components.CreatePersonaSheetComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.VerifyPersonaButtonComponent;
import com.jalrador.sdk2.inquiry.ui.UiState;
import com.jalrador.sdk2.inquiry.ui.k;

import java.util.Map;

public final class UiActionHandler implements SuspendFunction2 {
    public final int kind;
    public final ReferenceResolver resolver;
    public final k workflow;
    public final UiState state;

    public UiActionHandler(ReferenceResolver resolver, k workflow, UiState state, int i) {
        this.kind = i;
        this.resolver = resolver;
        this.workflow = workflow;
        this.state = state;
    }

    /**
     * Shortcut for kind 0.
     */
    public UiActionHandler(k workflow, UiState state, ReferenceResolver resolver) {
        this.kind = 0;
        this.workflow = workflow;
        this.state = state;
        this.resolver = resolver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ReferenceResolver resolver = this.resolver;
        k workflow = this.workflow;
        UiState state = this.state;
        switch (i) {
            case 0:
                VerifyPersonaButtonComponent verifyPersonaButtonComponent = (VerifyPersonaButtonComponent) obj;
                Map pressedButtons = (Map) obj2;
                // Kind 0 first marks the button as pressed through k.f on the Displaying state's
                // a, so state must be UiState.Displaying here or the cast fails; only then is the
                // action sent.
                k.f(((UiState.Displaying) state).a, new PressedStateUpdater(true, verifyPersonaButtonComponent, 1));
                // The last UiComponentHandler argument, 9 here and 8 and 5 below, picks its
                // variant and differs per kind.
                resolver.renderContext.actionSink().send(Lambdas.actionOf(workflow, new UiComponentHandler(state, verifyPersonaButtonComponent, pressedButtons, 9)));
                break;
            case 1:
                InputAddressComponent inputAddressComponent = (InputAddressComponent) obj;
                String text = (String) obj2;
                resolver.renderContext.actionSink().send(Lambdas.actionOf(workflow, new UiComponentHandler(state, inputAddressComponent, text, 8)));
                break;
            default:
                CreatePersonaSheetComponent createPersonaSheetComponent = (CreatePersonaSheetComponent) obj;
                UiComponent uiComponent = (UiComponent) obj2;
                resolver.renderContext.actionSink().send(Lambdas.actionOf(workflow, new UiComponentHandler(state, createPersonaSheetComponent, uiComponent, 5)));
                break;
        }
        return Unit.a;
    }
}
