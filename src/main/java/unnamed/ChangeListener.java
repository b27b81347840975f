/*
 * Contract for receiving ActionResult events; onListChanged does nothing unless overridden.
 */
package unnamed;

import java.util.List;

public interface ChangeListener
{
    void onEvent(ActionResult event);

    default void onListChanged(List eventList)
    {
    }
}
