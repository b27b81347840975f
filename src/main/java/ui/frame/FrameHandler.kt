/*
 * The companion tries, when first used, to wrap a main-looper Handler from Handler.createAsync in
 * an AsyncFrameHandler. createAsyncHandler reaches that static method through reflection and casts
 * the result, so a missing method or a failed call surfaces as one of its declared exceptions.
 */
package ui.frame

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.InvocationTargetException

public abstract class FrameHandler {
    public companion object {
        public const val DEFAULT_ID: Int = 0

        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Builds a handler on the main looper; any failure yields null.
            val frameHandler: FrameHandlerBase? = runCatching {
                AsyncFrameHandler(createAsyncHandler(Looper.getMainLooper()))
            }.getOrNull()
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        public fun createAsyncHandler(looper: Looper): Handler {
            val parameterTypes: Array<Class<*>> = arrayOf(Looper::class.java)
            val method_findOrThrow = Handler::class.java.getDeclaredMethod("createAsync", *parameterTypes)
            // The target is null because createAsync is static, and any exception thrown inside it
            // arrives wrapped in InvocationTargetException.
            return method_findOrThrow.invoke(null, looper) as Handler
        }
    }
}
