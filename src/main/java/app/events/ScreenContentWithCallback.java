/*
 * Recomposition callback for screenContentWithCallback. It stores the modifier, the enabled flag,
 * the click callback and the changed flags, and replays that call with the composer Compose
 * supplies.
 */
package app.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.screens.ScreenComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScreenContentWithCallback extends Lambda implements Function2 {
    public final int changed;
    public final boolean enabled;
    public final Function1 onClick;
    /**
     * Holds the constructor's Modifier argument, which becomes the first argument of
     * screenContentWithCallback.
     */
    public final Modifier navController;

    public ScreenContentWithCallback(Modifier modifier, boolean z, Function1 function1, int i) {
        super(2);
        this.navController = modifier;
        this.enabled = z;
        this.onClick = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Starts from the captured flags each time, sets the low bit and normalizes them through
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean z = this.enabled;
        Function1 function1 = this.onClick;
        // The int argument passed to invoke is unboxed but not used; only the composer and the
        // captured values reach the call.
        ScreenComposables.screenContentWithCallback(this.navController, z, function1, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
