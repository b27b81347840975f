/*
 * A one-argument Kotlin lambda serving PushDenialFragment in roles chosen by kind. Kind 0 hands
 * the fragment's NavController to the given function; kind 1 takes a Void and any other kind a
 * Boolean whose value is ignored, and both end the flow through ContainerFlowCompleter.complete on
 * the fragment. Every path returns Unit.
 */
package app.push.ui;

import kotlin.jvm.functions.Function1;

import androidx.navigation.fragment.NavHostFragment;
import unnamed.ContainerFlowCompleter;

import kotlin.jvm.internal.Lambda;

import com.welsarix.duomobile.ui.push.PushDenialFragment;

import kotlin.Unit;

public final class PushDenialCallback extends Lambda implements Function1 {
    public final int kind;
    public final PushDenialFragment fragment;

    public PushDenialCallback(PushDenialFragment pushDenialFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = pushDenialFragment;
    }

    private final Unit invokeWithNavController(Function1 function1) {
        function1.invoke(NavHostFragment.findNavController(this.fragment));
        return Unit.INSTANCE;
    }

    private final Unit onVoidResult(Void result) {
        new ContainerFlowCompleter().complete(this.fragment);
        return Unit.INSTANCE;
    }

    private final Unit onBooleanResult(Boolean bool) {
        // Unboxing a null Boolean here throws NullPointerException before the flow completes.
        bool.booleanValue();
        new ContainerFlowCompleter().complete(this.fragment);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return invokeWithNavController((Function1) obj);
            case 1:
                return onVoidResult((Void) obj);
            default:
                return onBooleanResult((Boolean) obj);
        }
    }
}
