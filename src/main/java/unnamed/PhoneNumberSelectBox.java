/*
 * Presents a phone number component as a select box. Its options are the component's k list, and
 * its single selected value is the calling code for the component's g field. It offers no
 * placeholder or styles and is never read-only.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.network.dto.ui.InputSelectBoxComponentStyle;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputPhoneNumberComponent;

import java.util.List;

public final class PhoneNumberSelectBox implements ErrorHandler {
    public final InputPhoneNumberComponent component;

    public PhoneNumberSelectBox(InputPhoneNumberComponent component) {
        this.component = component;
    }

    @Override
    public final List getSelectedValues() {
        LazyValue lazy = PhoneCodes.holder;
        return CollectionSizeKt.listOf(PhoneCodes.callingCodeFor(this.component.g));
    }

    @Override
    public final String getPlaceholder() {
        return null;
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final List getOptions() {
        return component.k;
    }

    @Override
    public final InputSelectBoxComponentStyle getStyles() {
        return null;
    }
}
