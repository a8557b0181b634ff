/*
 * Tests smaller app pieces with hand-made doubles: Loop records whether shutdown was asked for,
 * and Element logs every thread-context update and restore, so call order can be asserted. The
 * event-loop tests call the queue and use-count methods directly. The cache test blocks on each
 * returned task through cached() before reading it.
 */
package app

import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.os.Message
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.ParentFragmentAttachListener
import app.context.NO_THREAD_ELEMENTS
import app.context.restoreThreadContext
import app.context.updateThreadContext
import app.download.NoOpLambda
import app.download.NoOpResultLambda
import app.eventloop.EventLoop
import app.eventloop.Task
import app.eventloop.ThreadContextElement
import app.jsoncache.CacheEntry
import app.jsoncache.CacheHolder
import app.jsoncache.CacheStore
import app.mainhandler.MainHandlerFactory
import app.proto.SchemaHolder
import java.io.FileInputStream
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import model.NestedMessage
import model.RootMessage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PartsTest {
    class Loop : EventLoop() {
        var stopped = false
        override fun shutdown() {
            stopped = true
        }
    }

    @Test
    fun eventLoopRunsItsTasksInOrderAcrossWrapAndGrowth() {
        val loop = Loop()
        val ran = ArrayList<Int>()
        fun add(i: Int) = loop.enqueue(object : Task<Unit> {
            override fun run() {
                ran.add(i)
            }
        })
        (0 until 10).forEach(::add)
        // Five of the ten run first, so the thirty added next go in behind a head that has moved
        // on; all forty must still run in the order they were added.
        repeat(5) { assertTrue(loop.runNextTask()) }
        (10 until 40).forEach(::add)
        while (loop.runNextTask()) {
        }
        assertEquals((0 until 40).toList(), ran)
        assertFalse(loop.runNextTask())
    }

    @Test
    fun useCountKeepsTheLoopActiveAndAPlainUseShutsItDownOnRelease() {
        val loop = Loop()
        // A use taken with true makes the loop active; releasing it ends that without shutting the
        // loop down.
        loop.acquire(true)
        assertTrue(loop.isActive)
        loop.release()
        assertFalse(loop.isActive)
        assertFalse(loop.stopped)

        // A use taken with false leaves the loop inactive, and releasing it is what calls
        // shutdown().
        loop.acquire(false)
        assertFalse(loop.isActive)
        loop.release()
        assertTrue(loop.stopped)
    }

    /**
     * Each Element builds its own key object, so two Elements are distinct context entries and +
     * keeps both instead of the second replacing the first.
     */
    class Element(private val name: String, private val log: MutableList<String>) :
        AbstractCoroutineContextElement(object : CoroutineContext.Key<Element> {}), ThreadContextElement<String> {
        override fun updateThreadContext(context: CoroutineContext): String {
            log.add("update $name")
            return "old $name"
        }

        override fun restoreThreadContext(oldState: String) {
            log.add("restore $oldState")
        }
    }

    @Test
    fun threadContextIsUpdatedThenRestoredInReverse() {
        // An empty context updates nothing and returns the shared NO_THREAD_ELEMENTS marker
        // itself, which restore must then accept.
        assertSame(NO_THREAD_ELEMENTS, updateThreadContext(EmptyCoroutineContext, null))
        restoreThreadContext(EmptyCoroutineContext, NO_THREAD_ELEMENTS)

        val log = ArrayList<String>()
        val one = Element("a", log)
        restoreThreadContext(one, updateThreadContext(one, null))
        assertEquals(listOf("update a", "restore old a"), log)

        log.clear()
        val two = Element("a", log) + Element("b", log)
        // Updates run in context order, a then b, and restores run in reverse; each restore gets
        // its own element's token.
        restoreThreadContext(two, updateThreadContext(two, null))
        assertEquals(listOf("update a", "update b", "restore old b", "restore old a"), log)
    }

    @Test
    fun createHandlerGivesAnAsyncHandlerOnTheLooper() {
        val handler = MainHandlerFactory.createHandler(Looper.getMainLooper())
        assertSame(Looper.getMainLooper(), handler.looper)
        // Handler marks a message asynchronous only while enqueueing it for an async handler, so
        // the flag can be checked only after sending.
        val message = Message.obtain(handler)
        handler.sendMessage(message)
        assertTrue(message.isAsynchronous)
    }

    /**
     * Uses the gms Task, named in full because the imported Task is the event loop's. It waits in
     * 10 ms sleeps, with no limit, until the task completes.
     */
    private fun cached(holder: CacheHolder): com.google.android.gms.tasks.Task<CacheEntry> {
        val task = holder.getCachedTask()
        while (!task.isComplete) Thread.sleep(10)
        return task
    }

    @Test
    fun jsonCacheLoadsOnceUnlessTheLoadFailed() {
        val context = RuntimeEnvironment.getApplication()
        val executor = Executors.newSingleThreadExecutor()
        context.openFileOutput("good.json", 0).use { it.write("{\"a\":1}".toByteArray()) }
        context.openFileOutput("bad.json", 0).use { it.write("{".toByteArray()) }
        assertEquals(1, cached(CacheHolder(executor, CacheStore(context, "good.json"))).result!!.json.getInt("a"))
        // Reading result would throw if the task had failed, so an unparsable file ends as a
        // success holding null.
        assertNull(cached(CacheHolder(executor, CacheStore(context, "bad.json"))).result)

        val missing = CacheHolder(executor, CacheStore(context, "missing.json"))
        val first = cached(missing)
        assertNull(first.result)
        // A missing file also gives a null success, and that finished task is handed out again
        // rather than reloaded.
        assertSame(first, missing.getCachedTask())

        val broken = object : ContextWrapper(context) {
            override fun openFileInput(name: String): FileInputStream = throw IllegalStateException("disk")
        }
        val failing = CacheHolder(executor, CacheStore(broken, "good.json"))
        val failed = cached(failing)
        assertFalse(failed.isSuccessful)
        // The ContextWrapper above makes every read throw, so the load fails; a failed task is not
        // kept, and the next call starts a new one.
        assertNotSame(failed, failing.getCachedTask())
    }

    @Test
    fun schemaEncodesTheDefaultInstance() {
        val holder = object : SchemaHolder() {
            override fun getDefaultInstance() = RootMessage("a", NestedMessage(1))
        }
        // Compares the whole encoding of the default instance byte for byte, so any change in how
        // RootMessage or NestedMessage fields are ordered or framed fails the test.
        assertArrayEquals(byteArrayOf(0x0A, 1, 0x61, 0x12, 2, 0x08, 1), SchemaHolder.SCHEMA.encode(holder.defaultInstance))
    }

    @Test
    fun lambdasAndTheFragmentCallbackRejectNull() {
        assertSame(Unit, NoOpLambda.INSTANCE.invoke())
        assertSame(Unit, NoOpResultLambda.INSTANCE.invoke(Any()))
        assertThrows(NullPointerException::class.java) { NoOpResultLambda.INSTANCE.invoke(null) }
        // The NullPointerException may come from the constructor or from the call, since both run
        // inside the lambda.
        assertThrows(NullPointerException::class.java) { ParentFragmentAttachListener(null).onAttachFragment(object : FragmentManager() {}, Fragment()) }
    }
}
