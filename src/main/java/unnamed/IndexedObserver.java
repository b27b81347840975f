package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A live data observer that hands each value to its function; the kind numbers the observing
 * site (1 the account list, 18 the passcode countdown timer).
 */
public final class IndexedObserver implements Observer<Object> {
    public final int kind;
    public final Function1 function;

    public IndexedObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
