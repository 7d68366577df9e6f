package app.executors

import action.ClickAction
import action.ComponentCreator

import callback.ClickCallback

import java.util.concurrent.Executor

import launcher.CoroutineLauncher

import mission.MissionContentLambda

import qualifier.BackgroundQualifier
import qualifier.BlockingQualifier
import qualifier.LightweightQualifier
import qualifier.UiQualifier

class ExecutorComponent(@JvmField val index: Int) : ComponentCreator {

    /**
     * Indexes 4 to 7 repeat the qualifiers of 0 to 3, so each A/B pair asks for the same executor
     * key; any index not in 0 to 6 gets UiQualifier.
     */
    fun dispatcherFor(l: MissionContentLambda): ClickCallback = when (index) {
        // The cast throws if the lookup yields null or something that is not an Executor.
        0 -> CoroutineLauncher.fromExecutor(l.get(ClickAction(BlockingQualifier::class.java, Executor::class.java)) as Executor)
        1 -> CoroutineLauncher.fromExecutor(l.get(ClickAction(LightweightQualifier::class.java, Executor::class.java)) as Executor)
        2 -> CoroutineLauncher.fromExecutor(l.get(ClickAction(BackgroundQualifier::class.java, Executor::class.java)) as Executor)
        3 -> CoroutineLauncher.fromExecutor(l.get(ClickAction(UiQualifier::class.java, Executor::class.java)) as Executor)
        4 -> CoroutineLauncher.fromExecutor(l.get(ClickAction(BlockingQualifier::class.java, Executor::class.java)) as Executor)
        5 -> CoroutineLauncher.fromExecutor(l.get(ClickAction(LightweightQualifier::class.java, Executor::class.java)) as Executor)
        6 -> CoroutineLauncher.fromExecutor(l.get(ClickAction(BackgroundQualifier::class.java, Executor::class.java)) as Executor)
        else -> CoroutineLauncher.fromExecutor(l.get(ClickAction(UiQualifier::class.java, Executor::class.java)) as Executor)
    }

    override fun create(l: MissionContentLambda): Any = dispatcherFor(l)

    /**
     * Each constant's index picks its branch in dispatcherFor; a new index needs its own branch
     * there, or it is treated as UI.
     */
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
