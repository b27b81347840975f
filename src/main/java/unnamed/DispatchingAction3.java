/*
 * Packs five one-argument actions into one class, chosen by variant, all sharing the long
 * startTime given at construction. Variant 0 hands its js0 argument a wrapper around a new
 * variant-1 instance with the same time, so it defers to variant 1's xg2.v0 call. Variant 3 is a
 * time test, and any variant outside 0 to 3 takes the default branch.
 */
package unnamed;

public final class DispatchingAction3 implements jf3 {

    public final int variant;

    public final long startTime;

    public DispatchingAction3(long cursorPositionEvent, int variant) {
        this.variant = variant;
        this.startTime = cursorPositionEvent;
    }

    @Override
    public Object invoke(Object p1) {
        switch (this.variant) {

            case 0: {
                js0 delegatingFloatSource = (js0) p1;
                delegatingFloatSource.getClass();
                return delegatingFloatSource.b(new is0(0, new DispatchingAction3(this.startTime, 1)));
            }

            case 1: {
                xg2 drawContext = (xg2) p1;
                drawContext.getClass();
                xg2.v0(drawContext, this.startTime, 0.0f, 0L, 126);
                return c69.a;
            }

            case 2: {
                js0 delegatingFloatSource = (js0) p1;
                // Half of the width packed in the upper 32 bits of the size
                float f = Float.intBitsToFloat((int) (delegatingFloatSource.a.f() >> 32)) / 2.0f;
                fl shape = MultiMapUtils.create(delegatingFloatSource, f);
                bi0 callback = new bi0(this.startTime, 5);
                return delegatingFloatSource.b(new hk(f, shape, callback, 0));
            }

            case 3: {
                // p1 = Long
                Long timeSinceEpoch = (Long) p1;
                timeSinceEpoch.getClass();
                // True when startTime minus the given Long exceeds
                // tl2.d(ScanThrottle.windowDuration); startTime 10000, argument 4000 and a
                // threshold of 5000 give 6000 > 5000, so true.
                return this.startTime - timeSinceEpoch.longValue() > tl2.d(ScanThrottle.windowDuration);
            }

            default: {
                yu7 input = (yu7) p1;
                input.i(jp7.a, new ip7(oq3.Cursor, this.startTime, hp7.Middle, true));
                return c69.a;
            }

        }
    }

}
