/*
 * Gives every Listener callback declared here an empty body, so subclasses override only the
 * events they handle.
 */
package unnamed;

public abstract class NoOpCallbacks implements Listener {

    @Override
    public void onAttach(Session session) {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onCreate(Session session) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onUpdate(Session session) {

    }
}
