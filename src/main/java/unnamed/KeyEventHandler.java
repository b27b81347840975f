/*
 * Modifier node contract with separate boolean-returning callbacks for key-down and key-up events.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler extends DelegatableModifierNode
{
    boolean handleKeyDown(KeyEvent keyEvent);

    boolean handleKeyUp(KeyEvent keyEvent);
}
