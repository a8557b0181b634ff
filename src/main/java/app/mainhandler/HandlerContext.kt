package app.mainhandler

import android.os.Handler

/** Work dispatched to a handler; invokeImmediately runs it at once when already on its thread. */
class HandlerContext(val handler: Handler, val name: String?, val invokeImmediately: Boolean)
