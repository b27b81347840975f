/*
 * Three-argument suspend lambda whose kind decides what argument types invoke expects. For every
 * kind, invoke makes a new instance bound to the continuation and runs invokeSuspend with Unit.
 * That call passes the result to g_2.K and returns Unit, whatever the kind.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import ak.o_2;

import kotlin.coroutines.Continuation;

import pj.n_2;


import app.flow2.j0_2;


import xb.g_2;

import y0.c_2;

public final class ScopedLambda extends SuspendLambda implements o_2 {
    public final int kind;

    public ScopedLambda(int i, Continuation continuation) {
        // Arity 3, matching the three arguments taken by invoke.
        super(3, continuation);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        n_2 unit = n_2.a;
        int i = this.kind;
        // Kinds 0 and 2 expect a CoroutineScope and a c_2, kind 1 a Number, and any other kind a
        // j0_2 and a c_2; a mismatched type throws ClassCastException before any instance is
        // built.
        switch ((i)) {
            case 0:
            case 2: {
                CoroutineScope scope = (CoroutineScope) p1;
                long j = ((c_2) p2).a;
                Continuation continuation = (Continuation) p3;
                ScopedLambda lambda;
                // The copy keeps kinds 0, 1 and 2, while any other kind becomes 3, so kind 5
                // yields a kind 3 instance.
                switch ((i)) {
                    case 0:
                        lambda = new ScopedLambda(0, continuation);
                        return lambda.invokeSuspend(unit);
                    default:
                        lambda = new ScopedLambda(2, continuation);
                        return lambda.invokeSuspend(unit);
                }
            }
            case 1: {
                ((Number) p2).floatValue();
                ScopedLambda sl = new ScopedLambda(1, (Continuation) p3);
                return sl.invokeSuspend(unit);
            }
            default: {
                j0_2 valueParser = (j0_2) p1;
                long j = ((c_2) p2).a;
                ScopedLambda sl = new ScopedLambda(3, (Continuation) p3);
                return sl.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        n_2 unit = n_2.a;
        // All four branches do the same thing, so kind has no effect at this stage.
        switch ((this.kind)) {
            case 0:
                g_2.K(result);
                return unit;
            case 1:
                g_2.K(result);
                return unit;
            case 2:
                g_2.K(result);
                return unit;
            default:
                g_2.K(result);
                return unit;
        }
    }
}
