/*
 * Offers Compose and lifecycle helpers. viewModelScope creates a coroutine scope once per
 * eventData object, caches it under a fixed key and guards it with a shared lock.
 * rememberScrollState keeps a factory in the composer's slot and passes it to fda.c to get
 * saveable scroll state. verticalScrollModifier attaches vertical scrolling for that state to a
 * modifier.
 */
package unnamed;

import androidx.compose.foundation.ScrollingLayoutElement;

public abstract class ViewModelScopes {
    public static final bi8 viewModelLock = new bi8(0);

    public static final za1 viewModelScope(ce9 eventData) {
        za1 scope;
        eventData.getClass();
        // The lock makes the lookup and store one step, so concurrent callers on the same
        // eventData get the same scope.
        synchronized (viewModelLock) {
            scope = (za1) eventData.i("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                // ap2.a is the fallback. If reading e75.a.f throws fv5 or IllegalStateException,
                // the scope is built on ap2.a instead.
                vp1 dispatcher = ap2.a;
                // Keep the fallback dispatcher if the preferred one can't be loaded
                try {
                    p02 factory = e92.a;
                    dispatcher = e75.a.f;
                } catch (fv5 unused) {
                } catch (IllegalStateException ignored) {
                }
                // The dispatcher is combined with the element from b6b.a(), and the scope is
                // stored so later calls return it.
                scope = new za1(dispatcher.E(b6b.a()));
                eventData.g("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
            }
        }
        return scope;
    }

    public static final jk7 rememberScrollState(lh1 composer) {
        Object[] inputs = new Object[0];
        boolean changed = composer.d(0);
        Object cached = composer.K();
        // A new factory is made when composer.d(0) reports a change or the slot still holds the
        // empty marker fh1.a; otherwise the cached one is reused.
        if (changed || cached == fh1.a) {
            cached = new i56(10);
            composer.g0(cached);
        }
        return (jk7) fda.c(inputs, jk7.i, (hf3) cached, composer, 0);
    }

    public static wh5 verticalScrollModifier(wh5 modifier, jk7 state) {
        // Scrolling is applied vertically with the state's field c passed in, and a
        // ScrollingLayoutElement for the same state is appended after it.
        return androidx.compose.foundation.a.h(modifier, state, u36.Vertical, true, null, state.c, true, null, null).e(new ScrollingLayoutElement(state));
    }
}
