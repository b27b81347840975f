/*
 * Lets the node be focused only while it is attached and its host view is focusable or contains
 * something focusable; a detached node always reports that it cannot focus.
 */
package unnamed;

public final class FocusableSemanticsNode extends ModifierNodeBase implements FocusPropertiesNode {
    @Override
    public final void applyProperties(FocusSettings focusSettings) {
        boolean z;
        if (node.isAttached) {
            z = NodeViews.requireView(this).hasFocusable();
        } else {
            z = false;
        }
        focusSettings.setCanFocus(z);
    }
}
