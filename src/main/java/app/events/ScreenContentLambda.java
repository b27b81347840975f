/*
 * Recomposition callback for screenContent. It captures every argument of the original call and
 * replays them when Compose invokes it again with a composer. The stored changed and defaults
 * values are reused on each replay.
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

public final class ScreenContentLambda extends Lambda implements Function2 {
    /**
     * Changed flags from the original call; the field itself is never modified.
     */
    public final int changed;
    public final Modifier modifier;
    public final boolean showDialog;
    public final String title;
    public final boolean enabled;
    public final Function1 onClick;
    public final boolean loading;
    /**
     * Passed through unchanged, so parameters that took their default values in the original call
     * keep them on each replay.
     */
    public final int defaults;

    public ScreenContentLambda(Modifier modifier, String str, boolean z, Function1 function1, boolean z2, boolean z3, int i, int i2) {
        super(2);
        this.modifier = modifier;
        this.title = str;
        this.enabled = z;
        this.onClick = function1;
        this.showDialog = z2;
        this.loading = z3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORs in the low bit and normalizes the flags on every replay, starting each time from the
        // captured value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.defaults;
        ScreenComposables.screenContent(this.modifier, this.title, this.enabled, this.onClick, this.showDialog, this.loading, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
