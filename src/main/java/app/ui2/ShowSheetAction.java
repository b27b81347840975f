/*
 * Wraps a deferred navigation call as a no-argument function. It captures the controller,
 * destination id, arguments and options, and navigates only when invoked. Each invoke navigates
 * again, so calling it twice pushes the destination twice unless the options prevent that.
 */
package app.ui2;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import kotlin.Unit;

public final class ShowSheetAction extends Lambda<Object> implements Function0<Object> {
    public final NavController host;
    public final int id;
    public final Bundle args;
    public final NavOptions options;

    public ShowSheetAction(NavController navigationController, int i, Bundle bundle, NavOptions navOptions) {
        super(0);
        this.host = navigationController;
        this.id = i;
        this.args = bundle;
        this.options = navOptions;
    }

    @Override
    public final Object invoke() {
        // The captured arguments and options may be null and are passed unchanged.
        this.host.navigate(this.id, this.args, this.options);
        return Unit.INSTANCE;
    }
}
