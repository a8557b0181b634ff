/*
 * Applies a coroutine context's ThreadContextElement entries to the current thread and later
 * undoes them. updateThreadContext returns a token that restoreThreadContext must get back with
 * the same context. The token is NO_THREAD_ELEMENTS when there are no such elements, the single
 * element's old value when there is one, or a ThreadState of elements and their old values when
 * there are several.
 */
package app.context

import app.eventloop.ThreadContextElement
import kotlin.coroutines.CoroutineContext

val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState, a count or an element, is used instead of scanning the context again.
    val countOrElement = oldState ?: threadContextSize(context)

    return when (val unwrappedCountOrElement = countOrElement) {
        0 -> NO_THREAD_ELEMENTS
        is Int -> ThreadState(context, unwrappedCountOrElement).run {
            context.fold(this) { state, element ->
                if (element is ThreadContextElement<*>) {
                    @Suppress("UNCHECKED_CAST")
                    element as ThreadContextElement<Any?>
                    state.values[state.index] = element.updateThreadContext(state.context)
                    state.elements[state.index] = element
                    state.index++
                }
                state
            }
        }

        else -> {
            @Suppress("UNCHECKED_CAST")
            (unwrappedCountOrElement as ThreadContextElement<Any?>)
                .updateThreadContext(context)
        }
    }
}

/**
 * Yields 0 for no elements, the element itself for exactly one, and otherwise the count. The first
 * element turns 0 into itself, the second turns that into 1 + 1 = 2, and each later one adds 1.
 */
fun threadContextSize(context: CoroutineContext): Any = context.fold<Any?>(0) {
    acc, element ->
    when (element) {
        is ThreadContextElement<*> -> {
            val count = acc as? Int ?: 1
            if (count == 0) element else count + 1
        }

        else -> acc
    }
}!!

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when (oldState) {
        NO_THREAD_ELEMENTS -> return
        is ThreadState -> {
            // Elements are restored in the reverse of the order they were applied.
            for (i in oldState.elements.indices.reversed())
                oldState.elements[i]!!.restoreThreadContext(oldState.values[i])
        }

        else -> {
            @Suppress("UNCHECKED_CAST")
            (
                context.fold<ThreadContextElement<*>?>(null) { old, element ->
                    old ?: when (element) {
                        is ThreadContextElement<*> -> element
                        else -> old
                    }
                } as ThreadContextElement<Any?>)
                .restoreThreadContext(oldState)
        }
    }
}
