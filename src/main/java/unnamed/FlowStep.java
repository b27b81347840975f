/*
 * Four named steps with no data or behavior beyond their declared order.
 */
package unnamed;

public enum FlowStep {
    Transition,
    TransitionBack,
    DocumentFilesPost,
    DocumentFilesDelete;

    FlowStep() {
    }
}
