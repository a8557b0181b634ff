/*
 * As a CoroutineContext.Element, an implementation must also supply the key by which a context
 * finds it.
 */
package app.eventloop

import kotlin.coroutines.CoroutineContext

/**
 * A context element that sets up thread-local state while a coroutine runs on a thread:
 * updateThreadContext returns the old state, which restoreThreadContext puts back.
 */
interface ThreadContextElement<S> : CoroutineContext.Element {
    fun updateThreadContext(context: CoroutineContext): S

    fun restoreThreadContext(oldState: S)
}
