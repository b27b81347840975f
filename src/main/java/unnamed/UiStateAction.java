/*
 * Function object whose invoke turns an input into a state action for one UI component on a
 * displaying screen, with kind choosing how the input is read and which update is built. Most
 * kinds wrap the input in a ComponentUpdate, TextComponentUpdate or ToggleComponentUpdate and pass
 * it to ActionFactory.create. Kind 8 instead rewrites a StateUpdater in place, and any kind
 * outside 0 to 8 turns a Bitmap input into a kind 8 UiStateAction.
 */
package unnamed;

import android.graphics.Bitmap;

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean;
import com.jalrador.sdk2.inquiry.network.dto.ui.components.PhoneNumberSna;
import com.jalrador.sdk2.inquiry.steps.ui.components.ESignatureComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.PhoneNumberSnaComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.GovernmentIdNfcData;
import com.jalrador.sdk2.inquiry.ui.UiState;

import java.util.List;

public final class UiStateAction implements UnaryFunction {
    /**
     * Cases 0 to 8 are matched explicitly; any other value treats the input as a Bitmap.
     */
    public final int kind;
    public final UiComponent component;
    public final UiState.Displaying displaying;

    public UiStateAction(UiState.Displaying displaying, UiComponent component, int kind) {
        this.kind = kind;
        this.displaying = displaying;
        this.component = component;
    }

    /**
     * Takes the same pair as the first constructor in the other order; both store identical
     * fields.
     */
    public UiStateAction(UiComponent component, UiState.Displaying displaying, int kind) {
        this.kind = kind;
        this.component = component;
        this.displaying = displaying;
    }

    /**
     * Fixes kind to 8; the bitmap is not stored.
     */
    public UiStateAction(UiState.Displaying displaying, UiComponent component, Bitmap bitmap) {
        kind = 8;
        this.displaying = displaying;
        this.component = component;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        StateAction action = null;
        UiState.Displaying displaying = this.displaying;
        UiComponent component = this.component;
        switch (kind) {
            case 0:
                {
                    // Kind 0 wraps the NFC data as ComponentUpdate variant 4.
                    GovernmentIdNfcData data = (GovernmentIdNfcData) input;
                    return ActionFactory.create(new ComponentUpdate(displaying, component, data, 4));
                }
            // Kinds 1 and 2 both take text and differ only in the TextComponentUpdate variant, 0
            // or 1.
            case 1:
                {
                    String text = (String) input;
                    return ActionFactory.create(new TextComponentUpdate(displaying, component, text, 0));
                }
            case 2:
                {
                    String text = (String) input;
                    return ActionFactory.create(new TextComponentUpdate(displaying, component, text, 1));
                }
            case 3:
                {
                    // A null result reaches Unreachable.fail; a non-null one becomes a copy
                    // keeping name and config, with error code "integration_error" and attempt 0,
                    // applied as ComponentUpdate variant 7.
                    SnaResult result = (SnaResult) input;
                    // Silent network authentication is missing in this build: mark the component with an integration error.
                    if (result instanceof SnaResult) {
                        PhoneNumberSnaComponent snaComponent = (PhoneNumberSnaComponent) component;
                        Integer attempt = 0;
                        String name = snaComponent.a;
                        PhoneNumberSna config = snaComponent.b;
                        PhoneNumberSnaComponent failedComponent = new PhoneNumberSnaComponent(name, config, null,
                                "integration_error",
                                "Silent Network Authentication implementation is not available. Please ensure sna-impl module is included.",
                                null, attempt);
                        action = ActionFactory.create(new ComponentUpdate(displaying, component, failedComponent, 7));
                    } else {
                        Unreachable.fail();
                    }
                    return action;
                }
            case 4:
                {
                    // Kind 4 puts the ResultEvent ahead of screen and component in ComponentUpdate
                    // variant 5.
                    ResultEvent event = (ResultEvent) input;
                    return ActionFactory.create(new ComponentUpdate(event, displaying, component, 5));
                }
            case 5:
                {
                    // Kinds 5 and 7 unbox a Boolean, so a null input throws NullPointerException;
                    // they differ only in the toggle variant, 0 or 1.
                    boolean checked = (Boolean) input;
                    return ActionFactory.create(new ToggleComponentUpdate(displaying, component, checked, 0));
                }
            case 6:
                {
                    // UpdateOutcome becomes ComponentUpdate variant 6 and PassThroughOutcome an
                    // ActionBody variant 23 holding only the outcome; anything else, null
                    // included, goes to Unreachable.fail, and null is returned if that call
                    // returns.
                    ComponentOutcome outcome = (ComponentOutcome) input;
                    if (outcome instanceof UpdateOutcome) {
                        action = ActionFactory.create(new ComponentUpdate(component, outcome, displaying, 6));
                    } else if (outcome instanceof PassThroughOutcome) {
                        action = ActionFactory.create(new ActionBody(outcome, 23));
                    } else {
                        Unreachable.fail();
                    }
                    return action;
                }
            case 7:
                {
                    boolean checked = (Boolean) input;
                    return ActionFactory.create(new ToggleComponentUpdate(displaying, component, checked, 1));
                }
            case 8:
                {
                    // Kind 8 rebuilds the e-signature component from its name and both logic
                    // values, swaps it into the screen's component list and writes the new screen
                    // to the updater, returning UnitValue.INSTANCE instead of an action.
                    StateUpdater updater = (StateUpdater) input;
                    UiState.Displaying current = this.displaying;
                    List components = current.a;
                    ESignatureComponent signature = (ESignatureComponent) component;
                    String name = signature.a;
                    JsonLogicBoolean primaryLogic = signature.b;
                    JsonLogicBoolean secondaryLogic = signature.c;
                    ESignatureComponent copy = new ESignatureComponent(name, primaryLogic, secondaryLogic);
                    ComponentState state = signature.e;
                    // The state is assigned by reference, so the copy shares the original's
                    // ComponentState.
                    copy.e = state;
                    // Only the component list gets a new value; every other argument is null or
                    // false, with 16382 passed last.
                    updater.state = UiState.Displaying.n(current, ComponentLists.replace(components, component, copy), null, null, null, null, null, false, null,
                            null, null, false, 16382);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    // The new action's function has kind 8 for the same screen and component.
                    Bitmap bitmap = (Bitmap) input;
                    return ActionFactory.create(new UiStateAction(displaying, component, bitmap));
                }
        }
    }
}
