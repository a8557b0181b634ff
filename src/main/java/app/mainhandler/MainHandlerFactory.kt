/*
 * Builds Handlers on a given Looper that post asynchronous messages, choosing the method by API
 * level. When the object loads, it also tries to wrap a main-looper handler in a HandlerContext.
 */
package app.mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

public object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val dispatcher = runCatching {
            // runCatching turns any failure here into null instead of failing object
            // initialization.
            HandlerContext(createHandler(Looper.getMainLooper()), null, false)
        }.getOrNull()
    }

    fun createHandler(looper: Looper): Handler {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }

        // Below Android 9, the hidden (Looper, Callback, Boolean) constructor is called with async
        // set to true. Only NoSuchMethodException falls back to the plain constructor.
        try {
            val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            return constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            return Handler(looper)
        }
    }
}
