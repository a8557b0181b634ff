/*
 * values and elements are parallel arrays of n slots; index counts the pairs stored so far,
 * starting at zero.
 */
package app.context

import app.eventloop.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/** The old states of n thread context elements, in update order, for restoreThreadContext. */
class ThreadState(val context: CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any>(n)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    var index = 0
}
