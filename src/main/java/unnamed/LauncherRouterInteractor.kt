package unnamed

import android.content.Context

/**
 * Gives the routers the application context from which they start the screen a link leads to.
 */
class LauncherRouterInteractor(val context: Context)
