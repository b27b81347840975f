/*
 * Two static helpers. One checks an argument array against a callable descriptor's parameter
 * count. The other asks the system UserManager whether the current user is unlocked.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

public abstract class CallableUtils {
    public static void checkArgumentCount(CallableDescriptor descriptor, Object[] args) {
        // Calling getClass() on args and descriptor makes a null argument fail with
        // NullPointerException before any count is compared.
        args.getClass();
        descriptor.getClass();
        if (descriptor.parameters().size() != args.length) {
            StringBuilder builder = new StringBuilder("Callable expects ").append(descriptor.parameters().size()).append(" arguments, but ");
            // With 2 declared parameters and 3 arguments, the message reads "Callable expects 2
            // arguments, but 3 were provided."
            ExceptionThrowers2.throwIllegalArgument(StringBuilders.appendAndBuild(args.length, " were provided.", builder));
        }
    }

    public static boolean isDeviceUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
