/*
 * Runs queued tasks from a growable circular array and keeps a count of outstanding work. enqueue
 * and runNextTask move tail and head through ArrayQueue's slots using a length-minus-one mask.
 * pendingCount weighs task groups at 2^32 and single acquisitions at 1. release calls shutdown
 * once the count is no longer positive and a shutdown was requested.
 */
package app.eventloop

import app.context.ArrayQueue

abstract class EventLoop : TaskLoopBase() {
    var pendingCount = 0L
    var shutdownRequested = false
    var queue: ArrayQueue<Task<*>>? = null

    fun enqueue(task: Task<*>) {
        val queue = queue ?: ArrayQueue<Task<*>>().also { this.queue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // The mask wraps tail to 0 past the end, which works only while the array length is a
        // power of two; doubling keeps it one.
        val newTail = (elements.size - 1) and (tail + 1)
        queue.tail = newTail
        val head = queue.head
        if (newTail == head) {
            // Queue is full: double the array and lay the elements out again starting at index 0
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, startIndex = head)
            val current = queue.elements
            val currentHead = queue.head
            // Example: with length 4 and head 2, slots 2 and 3 move to 0 and 1 and slots 0 and 1
            // move to 2 and 3. Head then becomes 0 and tail 4, in an array of length 8.
            current.copyInto(newElements, current.size - currentHead, endIndex = currentHead)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun runNextTask(): Boolean {
        val queue = queue ?: return false
        val head = queue.head
        val tail = queue.tail
        var task: Task<*>? = null
        if (head != tail) {
            val elements = queue.elements
            val element = elements[head]
            // Clearing the slot drops the queue's reference to the task.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            task = element as Task<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    open fun shutdown() {}

    fun release() {
        pendingCount -= taskWeight(true)
        if (pendingCount > 0) return

        if (shutdownRequested) shutdown()
    }

    fun taskWeight(isTaskGroup: Boolean) = if (isTaskGroup) 0x1_0000_0000L else 1L

    fun acquire(isTaskGroup: Boolean) {
        pendingCount += taskWeight(isTaskGroup)
        if (!isTaskGroup) {
            shutdownRequested = true
        }
    }

    val isActive get() = pendingCount >= taskWeight(true)
}
