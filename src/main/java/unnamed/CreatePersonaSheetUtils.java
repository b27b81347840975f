/*
 * Returns a copy of a persona sheet whose screen has two extra components combined into its list,
 * keeping the screen's other two values. When the screen has no list, the copy's list stays null
 * and the two components are dropped.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.steps.ui.UiComponentScreen;
import com.jalrador.sdk2.inquiry.steps.ui.components.CreatePersonaSheetComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;

public abstract class CreatePersonaSheetUtils {
    public static final CreatePersonaSheetComponent addComponents(CreatePersonaSheetComponent createPersonaSheetComponent, UiComponent component1, UiComponent component2) {
        UiComponentScreen screen = createPersonaSheetComponent.h;
        return CreatePersonaSheetComponent.a(createPersonaSheetComponent, new UiComponentScreen(screen.a != null ? ComponentLists.combine(screen.a, component1, component2) : null, screen.b, screen.c), 127);
    }
}
