/*
 * Zero-argument action that sends a UI component into one of three text-input flows, chosen by
 * classId. Ids 0 and 1 cast the component to InputInternationalDbComponent, and any other id casts
 * it to InputPhoneNumberComponent, so a mismatched component fails at the cast. Each branch
 * creates its own ComponentListUpdater, with mode 2, 1 or 0, and every branch returns the shared
 * unit value.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.steps.ui.components.InputInternationalDbComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputPhoneNumberComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;

import java.util.LinkedHashMap;
import java.util.List;

public final class ComponentAction implements Action {
    /**
     * Read only by invoke. The constructor stores it without a range check, so every value other
     * than 0 and 1 takes the phone-number branch.
     */
    public final int classId;
    public final UiComponent component;
    public final TextInputHelper helper;

    @Override
    public final Object invoke() {
        int i = this.classId;
        UnitValue unit = UnitValue.INSTANCE;
        TextInputHelper textInputHelper = this.helper;
        UiComponent uiComponent = this.component;
        switch (i) {
            case 0:
                TextInputHelper.handle(textInputHelper, ((InputInternationalDbComponent) uiComponent).t, new ComponentListUpdater(uiComponent, 2));
                return unit;
            case 1:
                InputInternationalDbComponent inputInternationalDbComponent = (InputInternationalDbComponent) uiComponent;
                LinkedHashMap linkedHashMap = inputInternationalDbComponent.s;
                // Looks up the list stored in map s under field b. A null map or an absent entry
                // gives null, and handle then receives null instead of a SelectBoxOptions.
                List list = linkedHashMap == null ? null : (List) linkedHashMap.get(inputInternationalDbComponent.b);
                TextInputHelper.handle(textInputHelper, list != null ? new SelectBoxOptions(inputInternationalDbComponent, list) : null, new ComponentListUpdater(uiComponent, 1));
                return unit;
            default:
                InputPhoneNumberComponent inputPhoneNumberComponent = (InputPhoneNumberComponent) uiComponent;
                PhoneNumberSelectBox phoneNumberSelectBox = inputPhoneNumberComponent.i;
                ComponentListUpdater componentListUpdater = new ComponentListUpdater(uiComponent, 0);
                // Without a select box this branch does nothing. Otherwise the back button is
                // disabled, and the navigation bar and step container are set to importance 4
                // (no-hide-descendants), hiding them from accessibility services before the box is
                // shown.
                if (phoneNumberSelectBox != null) {
                    InquiryUiBinding inquiryUiBinding = textInputHelper.binding;
                    inquiryUiBinding.navigationBar.getBackButton().setEnabled(false);
                    inquiryUiBinding.navigationBar.setImportantForAccessibility(4);
                    inquiryUiBinding.uiStepContainer.setImportantForAccessibility(4);
                    // The updater is not called here; it is passed to the presenter wrapped in a
                    // FlowStepLambda tagged 18.
                    textInputHelper.presenter.show(phoneNumberSelectBox, new FlowStepLambda(textInputHelper, 18, componentListUpdater));
                }
                return unit;
        }
    }

    public ComponentAction(int i, TextInputHelper textInputHelper, UiComponent uiComponent) {
        this.classId = i;
        this.component = uiComponent;
        this.helper = textInputHelper;
    }
}
