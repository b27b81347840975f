/*
 * Transition listener that calls wd9.b on sceneRoot with false from a, b and g, and with true from
 * f. transitionStarted is set in g and makes a skip its false call once g has run. a always passes
 * itself to transition.E.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutSuppressingListener extends dx8
{
    public final ViewGroup sceneRoot;
    public boolean transitionStarted;

    public LayoutSuppressingListener(final ViewGroup sceneRoot) {
        this.transitionStarted = false;
        this.sceneRoot = sceneRoot;
    }

    @Override
    public final void a(final rw8 transition) {
        if (!this.transitionStarted) {
            wd9.b(this.sceneRoot,
                    false);
        }
        transition.E(this);
    }

    @Override
    public final void b() {
        wd9.b(this.sceneRoot,
                false);
    }

    @Override
    public final void f() {
        wd9.b(this.sceneRoot,
                true);
    }

    @Override
    public final void g(final rw8 transition) {
        wd9.b(this.sceneRoot,
                false);
        this.transitionStarted = true;
    }
}
