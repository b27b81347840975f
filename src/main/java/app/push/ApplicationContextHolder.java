package app.push;

import ah.g_2;

import android.app.Application;
import android.content.Context;

/**
 * A simple holder class for providing a context derived from an application.
 */
public final class ApplicationContextHolder {
    public final Context context;

    public ApplicationContextHolder(final Application context) {
        g_2.G(context, "context");
        // The application serves as the context, so it outlives any single activity.
        this.context = context;
    }
}
