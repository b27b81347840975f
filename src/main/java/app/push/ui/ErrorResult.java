/*
 * A PushValidation result carrying only the NavDirections to follow; equality, hashing and the
 * text form all use that one field.
 */
package app.push.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

public final class ErrorResult extends PushValidation {
    public final NavDirections directions;

    public ErrorResult(NavDirections directions) {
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
        // Intrinsics.areEqual compares with equals, so two results holding equal but distinct
        // NavDirections objects are equal.
        if (!Intrinsics.areEqual(this.directions, errorResut.directions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.directions.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(directions=" + this.directions + ")";
    }
}
