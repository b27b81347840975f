package app.push.ui;

import kotlin.jvm.internal.Intrinsics;


import cl.e_2;

import e4.a_2;
import e4.f0_2;

public final class ErrorResult extends e_2 {
    public final f0_2 directions;

    /**
     * Accepts an a_2 but stores it as f_2.
     */
    public ErrorResult(a_2 directions) {
        this.directions = directions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResut = (ErrorResult) other;
        if (!Intrinsics.areEqual(this.directions, errorResut.directions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls directions.hashCode directly, so a null directions throws NullPointerException
        // here.
        return this.directions.hashCode();
    }

    @Override
    public final String toString() {
        // The text says Error, not ErrorResult.
        return "Error(directions=" + this.directions + ")";
    }
}
