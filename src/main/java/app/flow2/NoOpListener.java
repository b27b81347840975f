/*
 * q_2 whose a(float) ignores its argument and does nothing.
 */
package app.flow2;

import app.flow2.q_2;

public final class NoOpListener implements q_2 {
    @Override
    public final void a(float f) {}
}
