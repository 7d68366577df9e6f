/*
 * Packs many unrelated one-argument callbacks into a single class: each instance stores one
 * captured object and an integer selector, and invoke dispatches on that selector to cast both the
 * captured value and the argument to what that branch expects. The branches cover response and
 * stream cleanup, navigation graph setup, lockscreen state, plugin registration, certificate chain
 * encoding and coroutine completion. A caller must pair each selector with a captured object of
 * the matching type, because a mismatch fails at the branch's first cast. Some branches return a
 * value, while most return Unit.
 */
package app.handlers

import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavGraphBuilderKt
import androidx.navigation.navArgument
import app.attributes.EventSink
import app.constants.BufferWriter
import app.flow.collect.TtsManager
import app.headers.HeaderValues
import app.helpers.IconItem
import app.home.alarm.ClickActionWrapper
import app.http.ClientConfig
import app.http2.HeaderMultimap
import app.http2.HexUtils
import app.io.ChannelHandle
import app.ipc.AdNetworkNone
import app.ipc.CollectionIndices
import app.ui.failIfNotNull
import app.ipc.CoroutineScopes
import app.ipc.MathUtils
import app.ipc.ShopEventSource
import app.jobs.CounterKeys
import app.jobs.JobCore
import app.jobs.PendingContinuation
import app.listeners.PendingListener
import app.navgraph.NavDestinationContent
import app.navgraph.NonNullStringArgument
import app.navgraph.NullableStringArgument
import app.net.ProxyHandler
import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger
import app.streams.ChannelStream
import app.streams.CloseSignal
import app.sync.CompletionLatch
import app.tls.TlsContext
import kotlinx.coroutines.launch
import app.ui.EmptyResult
import com.melsanix.voca.inapp.post.DisposeAction
import com.melsanix.voca.inapp.post.PostBoxScreenKt
import com.melsanix.voca.inapp.post.PostBoxViewModel
import com.melsanix.voca.lockscreen.DrawerSwipeState
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.SetIntValueCoroutine
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.security.cert.X509Certificate
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.ResponseBody

/** One-argument lambda whose behaviour is chosen by [kind]; [captured] holds the value it closes over. */
class SwitchingLambda(private val captured: Any?, private val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The result depends on the branch: a DisposeAction for 2 and 7, an IntOffset for 3, and the
     * original or wrapped throwable for 17. The remaining branches either return Unit or throw.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {

        // The argument is ignored, and only the flag is set.
        0 -> {
            (captured as ResponseState).hasIoError = true
            Unit
        }

        1 -> {
            val builder = arg as ClickActionsBuilder
            AnalyticsLogger.applyLabel(builder, (captured as ClickActionWrapper).label)
            Unit
        }

        // The argument is unused, and the disposer is bound to the captured view model with
        // selector 0.
        2 -> DisposeAction(captured as PostBoxViewModel, 0)

        3 -> {
            // The offset is read as a Number before rounding, and the vertical component is always
            // 0, so only horizontal drag is reported.
            val offset = ((captured as DrawerSwipeState).dragState.offset.value as Number).toFloat()
            val x = MathUtils.roundToInt(offset)
            IntOffset(x, 0)
        }

        4 -> {
            val value = arg as Int
            val model = captured as LockscreenViewModel
            // Launching on the view model's own scope ties the update to its lifetime. This
            // returns before the new value has been applied.
            model.viewModelScope.launch(block = SetIntValueCoroutine(model, value, null))
            Unit
        }

        5 -> {
            val builder = arg as NavGraphBuilder
            val controller = captured as NavHostController
            // The lockscreen route is registered first. The next call builds a chain of nested
            // destinations from the innermost outward. Every NavDestinationContent gets the same
            // controller and its own selector, from 0 to 8 across this branch.
            NavGraphBuilderKt.a(builder, "LockscreenView", null, ComposableLambdaKt.c(584367803, NavDestinationContent(controller, 2), true), 6)
            NavGraphBuilderKt.a(builder, "StudyChart", null, EmptyResult.addDestination(builder,  "LanreRixDetail", null, EmptyResult.addDestination(builder,  "LanreRix", null, EmptyResult.addDestination(builder,  "LockscreenPreview", null, EmptyResult.addDestination(builder,  "InviteFriends", null, EmptyResult.addDestination(builder,  "LockscreenBackgroundSetting", null, ComposableLambdaKt.c(-1836811292, NavDestinationContent(controller, 3), true), 6, controller, 4, 1475162627, true), 6, controller, 5, 492169250, true), 6, controller, 6, -490824127, true), 6, controller, 7, -1473817504, true), 6, controller, 8, 1838156415, true), 6)
            // The WebView route carries uri and title as path arguments, each with its own
            // argument builder.
            NavGraphBuilderKt.a(builder, "CashHistory", null, EmptyResult.addDestination(builder,  "WebView/{uri}/{title}", CollectionIndices.listOf(arrayOf(navArgument("uri", NullableStringArgument), navArgument("title", NonNullStringArgument))), ComposableLambdaKt.c(855163038, NavDestinationContent(controller, 0), true), 4, controller, 1, -127830339, true), 6)
            // Post box routes are added last by their own helper, which uses the same controller.
            PostBoxScreenKt.addPostBoxGraph(builder, controller)
            Unit
        }

        6 -> {
            (captured as FocusManager).clearFocus(false)
            Unit
        }

        7 -> {
            val listener = captured as PendingListener
            // The listener goes into the shared pending list, and the returned disposer is bound
            // to that same listener with selector 1.
            TtsManager.pending.add(listener)
            DisposeAction(listener, 1)
        }

        8 -> {
            // A null cause means normal completion, so cancellation happens only on failure.
            val cause = arg as Throwable?
            if (cause != null) CoroutineScopes.cancel((captured as ye.d).b, null)
            Unit
        }

        9 -> {
            val scope = arg as ye.d
            @Suppress("UNCHECKED_CAST")
            val plugin = captured as ff.s_2<Any?, Any?>
            // The installed-plugin sink is read with a default value when none exists yet.
            val installed = scope.k.e(AdNetworkNone.pluginsKey, ShopEventSource.defaultValue) as EventSink
            val configurations = scope.m.b
            // This throws NullPointerException if no configuration was recorded under this
            // plugin's key.
            val configuration = configurations[plugin.key]!!
            @Suppress("UNCHECKED_CAST")
            val prepared = plugin.b(configuration as Function1<Any?, Unit>)
            // The value from plugin.b is passed to plugin.a before it is stored. If plugin.a
            // throws, nothing is put under the key.
            plugin.a(prepared, scope)
            installed.put(plugin.key, prepared)
            Unit
        }

        10 -> {
            (captured as ChannelHandle).close()
            Unit
        }

        11 -> {
            kotlin.jvm.internal.q_2.r(captured as io.ktor.utils.io.q_2)
            Unit
        }

        12 -> {
            val headers = arg as HeaderMultimap
            captured as ProxyHandler
            headers.appendAll(HeaderValues(null))
            throw NullPointerException()
        }

        13 -> {
            captured as io.ktor.client.engine.cio.b_2
            CloseSignal(null, 0)
            throw NullPointerException()
        }

        14 -> {
            (captured as io.ktor.utils.io.t_2).b(arg as Throwable?)
            Unit
        }

        15 -> {
            (captured as ResponseBody?)?.close()
            Unit
        }

        16 -> {
            (captured as Call).cancel()
            Unit
        }

        17 -> {
            val cause = arg as Throwable?
            // Walk down to the innermost cause.
            var root: Throwable? = cause
            // The cause chain is walked only to test the root. If the root is a
            // SocketTimeoutException, the outer throwable is wrapped. For example, an IOException
            // caused by a SocketTimeoutException is wrapped, while a plain IOException, or null,
            // is returned as is.
            while (root?.cause != null) root = root.cause
            if (root is SocketTimeoutException) IconItem.wrapTimeout(captured as if_.d, cause) else cause
        }

        18 -> {
            val validation = arg as PluginRegistry
            // The flag is copied from the client config, then a new validator is appended. Each
            // invocation adds another one to the list.
            validation.enabled = (captured as ClientConfig).validationEnabled
            val validator = ff.d(null)
            validation.interceptors.add(validator)
            Unit
        }

        19 -> {
            val cause = arg as Throwable?
            val job = (captured as if_.c_2).e as CounterKeys
            // A null cause completes the job normally. Otherwise the job is completed
            // exceptionally with that cause.
            if (cause == null) {
                (job as JobCore).complete()
            } else {
                (job as JobCore).completeExceptionally(cause)
            }
            Unit
        }

        20 -> {
            val value = arg as Byte
            (captured as StringBuilder).append(HexUtils.toHex(value))
            Unit
        }

        21 -> {
            (captured as ChannelStream).release()
            Unit
        }

        22 -> {
            val writer = arg as BufferWriter
            failIfNotNull(captured)
            val certificates: Array<X509Certificate> = arrayOf()
            val chainBuilder = BufferWriter()
            // If building fails, the builder is closed before the exception propagates.
            val chain = try {
                chainBuilder.build()
            } catch (e: Throwable) {
                chainBuilder.close()
                throw e
            }
            // The chain length goes out as a 24-bit value, followed by the chain itself.
            val size = chain.byteCount().toInt()
            // The shift keeps bits 16–23 for the first byte, and toShort keeps the low 16 bits for
            // the next call. For example, 70000 (0x011170) gives 0x01 and then 0x1170.
            writer.writeByte(size.ushr(16).toByte())
            kotlin.jvm.internal.q_2.S0(writer, size.toShort())
            writer.writePacket(chain)
            Unit
        }

        23 -> {
            val version = rf.e.TLS12
            captured as TlsContext
            throw NullPointerException()
        }

        24 -> {
            captured as com.facebook.applinks.b_2
            throw NullPointerException()
        }

        25 -> {
            val buffer = arg as ByteBuffer
            var position = buffer.position()
            // Consume a line feed at the current position, if there is one.
            if (buffer.get(position) == 0x0A.toByte()) {
                position++
                buffer.position(position)
                (captured as Ref.BooleanRef).element = true
            }
            Unit
        }

        26 -> {
            (captured as io.ktor.utils.io.n_2).b(arg as Throwable?)
            Unit
        }

        27 -> {
            // Only a failure resumes the continuation. A null cause leaves it suspended.
            val cause = arg as Throwable?
            if (cause != null) {
                (captured as io.ktor.utils.io.jvm.javaio.c_2).b.resumeWith(Result.failure(cause))
            }
            Unit
        }

        28 -> {
            (captured as PendingContinuation).resume(Unit)
            Unit
        }

        else -> {
            (captured as CompletionLatch).release()
            Unit
        }
    }
}
