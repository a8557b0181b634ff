/*
 * Starts with 16 slots and head and tail both at zero, so empty.
 */
package app.context

/** A ring buffer whose array length is a power of two; head == tail means empty. */
class ArrayQueue<T : Any> {
    var elements = arrayOfNulls<Any>(16)
    var head = 0
    var tail = 0
}
