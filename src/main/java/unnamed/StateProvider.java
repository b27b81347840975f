/*
 * Owner component that can also hand out its ProvidedState through getState.
 */
package unnamed;

public interface StateProvider extends OwnerComponent {
    ProvidedState getState();
}
