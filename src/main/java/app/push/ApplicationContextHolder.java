package app.push;

import kotlin.jvm.internal.Intrinsics;


import android.app.Application;
import android.content.Context;

/**
 * A simple holder class for providing a context derived from an application.
 */
public final class ApplicationContextHolder {
    public final Context context;

    public ApplicationContextHolder(final Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The application serves as the context, so it outlives any single activity.
        this.context = context;
    }
}
