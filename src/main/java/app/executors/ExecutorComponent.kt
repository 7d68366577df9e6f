/*
 * Provides Firebase component factories that turn a qualified Executor from the component
 * container into a coroutine dispatcher. Each instance's index picks the Blocking, Lightweight,
 * Background or UiThread executor, and the companion exposes eight ready instances, an A and a B
 * set over the same four qualifiers. create is the entry the container calls and simply delegates
 * to dispatcherFor.
 */
package app.executors

import com.google.firebase.components.Qualified
import com.google.firebase.components.ComponentFactory

import kotlinx.coroutines.CoroutineDispatcher

import java.util.concurrent.Executor

import kotlinx.coroutines.asCoroutineDispatcher

import com.google.firebase.components.ComponentContainer

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread

/**
 * index is fixed at construction and is the only state, so one instance always resolves the same
 * qualifier.
 */
class ExecutorComponent(@JvmField val index: Int) : ComponentFactory<Any> {

    /**
     * Indexes 4 to 7 repeat the qualifiers of 0 to 3, so each A/B pair asks for the same executor
     * key; any index not in 0 to 6 gets UiThread.
     */
    fun dispatcherFor(l: ComponentContainer): CoroutineDispatcher = when (index) {
        // The cast assumes the container holds an Executor under that qualifier; each call wraps
        // it in a new dispatcher rather than caching one.
        0 -> (l.get(Qualified(Blocking::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        1 -> (l.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        2 -> (l.get(Qualified(Background::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        3 -> (l.get(Qualified(UiThread::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        4 -> (l.get(Qualified(Blocking::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        5 -> (l.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        6 -> (l.get(Qualified(Background::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        else -> (l.get(Qualified(UiThread::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
    }

    /**
     * Returns Any to fit ComponentFactory<Any>, so callers must cast the result back to
     * CoroutineDispatcher.
     */
    override fun create(l: ComponentContainer): Any = dispatcherFor(l)

    companion object {
        @JvmField
        val blockingA = ExecutorComponent(0)

        @JvmField
        val lightweightA = ExecutorComponent(1)

        @JvmField
        val backgroundA = ExecutorComponent(2)

        @JvmField
        val uiA = ExecutorComponent(3)

        @JvmField
        val blockingB = ExecutorComponent(4)

        @JvmField
        val lightweightB = ExecutorComponent(5)

        @JvmField
        val backgroundB = ExecutorComponent(6)

        @JvmField
        val uiB = ExecutorComponent(7)
    }
}
