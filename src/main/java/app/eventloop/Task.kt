/*
 * run returns nothing, so any result travels through the implementing object.
 */
package app.eventloop

/** A unit of work that an event loop queues and runs. */
interface Task<T> {
    fun run()
}
