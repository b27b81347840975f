package pelrozo

import app.auth.errors.DuoHelpException
import java.io.IOException

/**
 * Whether a restore step survives this failure: an I/O or network error, or an error the Duo
 * service answered with. Anything else is a bug and propagates.
 */
fun Throwable.isNonFatal(): Boolean = this is IOException || this is DuoHelpException
