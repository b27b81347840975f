package app.push.ui;

import ak.k_2;

import app.ui.helpers.ComposeHelpers;

import bk.l_2;

import com.welsarix.duomobile.ui.push.PushDenialFragment;

import pj.n_2;

public final class PushDenialCallback extends l_2 implements k_2 {
    public final int kind;
    public final PushDenialFragment fragment;

    public PushDenialCallback(PushDenialFragment pushDenialFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = pushDenialFragment;
    }

    private final n_2 invokeWithNavController(k_2 function1) {
        function1.invoke(ComposeHelpers.findNavController(this.fragment));
        return n_2.a;
    }

    private final n_2 onVoidResult(Void r2) {
        ComposeHelpers.attachNotiContainer(this.fragment);
        return n_2.a;
    }

    private final n_2 onBooleanResult(Boolean bool) {
        // The value is unboxed but never used, so true and false act alike; a null throws
        // NullPointerException.
        bool.booleanValue();
        ComposeHelpers.attachNotiContainer(this.fragment);
        return n_2.a;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a function that takes the nav controller, kind 1 a Void, and any other
        // kind a Boolean. A wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return invokeWithNavController((k_2) obj);
            case 1:
                return onVoidResult((Void) obj);
            default:
                return onBooleanResult((Boolean) obj);
        }
    }
}
