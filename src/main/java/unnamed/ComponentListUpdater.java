/*
 * Callback that receives a List and stores it into the UI component given at construction. The
 * variant picks which component type and which fields are touched. Variant 0 fills the phone
 * number component's j. Variant 1 fills the international component's p and sets w to an empty
 * string. Any other variant fills n, resets p with cp2.a and empties w.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.steps.ui.components.InputInternationalDbComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputPhoneNumberComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;

import java.util.List;

public final class ComponentListUpdater implements jf3 {
    public final int variant;
    public final UiComponent component;

    public ComponentListUpdater(UiComponent uiComponent, int i) {
        this.variant = i;
        this.component = uiComponent;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                final List list = (List) obj;
                // The component must match the variant's type, or this cast throws
                // ClassCastException before anything is updated.
                InputPhoneNumberComponent inputPhoneNumberComponent = (InputPhoneNumberComponent) this.component;
                inputPhoneNumberComponent.j.y(list);
                return c69.a;
            }
            case 1: {
                final List list = (List) obj;
                final InputInternationalDbComponent inputInternationalDbComponent = (InputInternationalDbComponent) this.component;
                inputInternationalDbComponent.p.y(list);
                inputInternationalDbComponent.w.b("");
                return c69.a;
            }
            default: {
                final List list = (List) obj;
                InputInternationalDbComponent inputInternationalDbComponent = (InputInternationalDbComponent) this.component;
                inputInternationalDbComponent.n.y(list);
                inputInternationalDbComponent.p.y(cp2.a);
                inputInternationalDbComponent.w.b("");
                return c69.a;
            }
        }
    }
}
