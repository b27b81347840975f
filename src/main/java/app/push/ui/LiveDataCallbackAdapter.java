/*
 * Adapts a Kotlin Function1 to the k0_2 and f_2 interfaces: b passes each value straight to the
 * function, and a returns the function itself. Equality and hashing go by the wrapped function
 * alone, so kind takes no part in them.
 */
package app.push.ui;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.functions.Function1;

import androidx.lifecycle.k0_2;

import bk.f_2;

import pj.a_2;

public final class LiveDataCallbackAdapter implements k0_2, f_2 {
    public final int kind;
    public final Function1 function;

    public LiveDataCallbackAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.function = callback;
    }

    @Override
    public final a_2 a() {
        return this.function;
    }

    @Override
    public final void b(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof k0_2) && (obj instanceof f_2)) {
            return Intrinsics.areEqual(this.function, ((f_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
