/*
 * Provides three distinct shared BaseState instances, each built once when the class is first
 * initialized.
 */
package restore;

import states.BaseState;

public final class PromptStateSet extends BaseState {
    public static final PromptStateSet FIRST;
    public static final PromptStateSet SECOND;
    public static final PromptStateSet THIRD;
    static {
        FIRST = new PromptStateSet();
        SECOND = new PromptStateSet();
        THIRD = new PromptStateSet();
    }
}
