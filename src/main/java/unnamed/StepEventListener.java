/*
 * Node element that receives each EventState through onEvent.
 */
package unnamed;

public interface StepEventListener extends NodeElement {
    void onEvent(EventState eventState);
}
