/*
 * Routes a three-argument call to one body, chosen by the kind given at construction, and the
 * companion holds one shared instance per kind. invoke casts the untyped arguments for that kind
 * and either handles them inline or forwards them to a helper method. Each helper branches on kind
 * again to pick its variant: index clamping, status-code and exception checks, or Compose content
 * that either draws or calls composer.D(). Arguments of the wrong type fail with
 * ClassCastException, and a kind with no branch returns null.
 */
package app.ui.compose

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostKt
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PainterResources_androidKt
import com.melsanix.voca.R
import com.melsanix.voca.inapp.home.setting.SettingScreens
import app.function.ThreeArgFunction
import app.compose.SnackbarComposables
import app.reminder.HeaderLambdas
import app.reminder.TitleLambdas
import app.event.ShopEventSource
import app.support.ComposeSupport
import java.io.IOException
import kotlin.jvm.internal.Lambda

// One class for several three-argument lambdas; the kind selects which body runs.
class ComposeLambdaDispatcher(val kind: Int) :
    Lambda<Any?>(3),
    ThreeArgFunction<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Several kinds share one helper: 0 and 15, 1, 3 and 16, 2 and 4, 9 and 10, 13 and 14. The
        // helper's own test on kind then decides the result, so kind 0 clamps the index while kind
        // 15 returns the target unchanged.
        return when (kind) {
            0 -> findTargetIndex(first as ve.l_2, (second as Number).toInt(), (third as Number).toInt())
            1 -> shouldRetryOnResponse(first as ff.l0_2, second as if_.b_2, third as jf.c_2)
            2 -> shouldRetryOnException(first as ff.l0_2, second as if_.c_2, third as Throwable)
            3 -> shouldRetryOnResponse(first as ff.l0_2, second as if_.b_2, third as jf.c_2)
            4 -> shouldRetryOnException(first as ff.l0_2, second as if_.c_2, third as Throwable)
            5 -> {
                // Kinds 5 and 7 only check the argument types by casting, then return Unit without
                // drawing anything.
                first as List<*>
                second as Composer?
                (third as Number).toInt()
                Unit
            }
            6 -> {
                first as LazyItemScope
                val composer = second as Composer
                val flags = (third as Number).toInt()
                // Worked mask: flags 0x10 gives 0x10 and 0x51 = 16, so when composer.i() is true
                // composer.D() runs and StudyCourseHeader is skipped. Flags 0x11 gives 17, so the
                // header is always drawn.
                if ((flags and 0x51) == 16 && composer.i()) {
                    composer.D()
                } else {
                    SettingScreens.StudyCourseHeader(composer, 0)
                }
                Unit
            }
            7 -> {
                first as List<*>
                second as Composer?
                (third as Number).toInt()
                Unit
            }
            8 -> {
                val modifier = first as Modifier
                val composer = second as Composer
                // Kind 8 returns a Modifier rather than Unit. It is the incoming modifier wrapped
                // by ClickableKt.c, together with the interaction source and a ShopEventSource(23)
                // instance.
                ComposeSupport.startComposed(third as Number, modifier, "\$this\$composed", composer, 273468502)
                // Remembered interaction source for the clickable modifier.
                var interactionSource = composer.v()
                // A new source is built only when composer.v() returns the Composer.Companion.a
                // value. Any other value is cast to MutableInteractionSource and reused.
                if (interactionSource === Composer.Companion.a) {
                    interactionSource = InteractionSourceKt.a()
                    composer.o(interactionSource)
                }
                val clickableModifier = ClickableKt.c(
                    modifier,
                    interactionSource as MutableInteractionSource,
                    null,
                    false,
                    null,
                    ShopEventSource(23),
                    28
                )
                composer.I()
                clickableModifier
            }
            9 -> {
                BoxContent(first as BoxScope, second as Composer, (third as Number).toInt())
                Unit
            }
            10 -> {
                BoxContent(first as BoxScope, second as Composer, (third as Number).toInt())
                Unit
            }
            11 -> {
                first as ColumnScope
                val composer = second as Composer
                val flags = (third as Number).toInt()
                if ((flags and 0x51) == 16 && composer.i()) {
                    composer.D()
                }
                Unit
            }
            12 -> {
                val data = first as SnackbarData
                val composer = second as Composer
                (third as Number).toInt()
                // Kind 12 ignores the int argument and passes the snackbar data straight to
                // SnackbarHost with HeaderLambdas.a and a fixed 56.
                SnackbarComposables.SnackbarHost(data, HeaderLambdas.a, composer, 56)
                Unit
            }
            13 -> {
                SnackbarHostContent(first as SnackbarHostState, second as Composer, (third as Number).toInt())
                Unit
            }
            14 -> {
                SnackbarHostContent(first as SnackbarHostState, second as Composer, (third as Number).toInt())
                Unit
            }
            15 -> findTargetIndex(first as ve.l_2, (second as Number).toInt(), (third as Number).toInt())
            16 -> shouldRetryOnResponse(first as ff.l0_2, second as if_.b_2, third as jf.c_2)
            else -> null
        }
    }

    fun shouldRetryOnResponse(
        context: ff.l0_2,
        request: if_.b_2,
        response: jf.c_2
    ): Boolean {
        return when (kind) {
            1 -> {
                // Kinds 1 and 3 return true for any status outside 200..299, so 404 or 301 give
                // true and 204 gives false.
                val statusCode = response.g().b
                statusCode !in 200..299
            }
            3 -> {
                val statusCode = response.g().b
                statusCode !in 200..299
            }
            else -> {
                // Every other kind, which from invoke means 16, returns true only for 500..599. So
                // 503 gives true and 404 gives false.
                val statusCode = response.g().b
                statusCode in 500..599
            }
        }
    }

    fun shouldRetryOnException(
        context: ff.l0_2,
        request: if_.c_2,
        cause: Throwable
    ): Boolean {
        // Both branches apply the same test, so every kind returns true for an IOException or any
        // subclass and false for any other throwable. The context and request are never read.
        return when (kind) {
            2 -> cause is IOException
            else -> cause is IOException
        }
    }

    fun findTargetIndex(layoutInfo: ve.l_2, startIndex: Int, targetIndex: Int): Int {
        // Worked case for kind 0: startIndex 5 and targetIndex 9 clamp first to 6. The result is
        // then clamped to the value read through ve.b_2's a.i().a() minus one, so with a value of
        // 6 it becomes 5. If that value is 0, the range 0..-1 is empty and coerceIn throws
        // IllegalArgumentException. A layoutInfo that is not a ve.b_2 fails the cast.
        return when (kind) {
            // Move at most one item from the start index and stay within the list.
            0 -> targetIndex.coerceIn(startIndex - 1, startIndex + 1)
                .coerceIn(0, (layoutInfo as ve.b_2).a.i().a() - 1)
            else -> targetIndex
        }
    }

    /**
     * Kind 9 draws the painter for R.drawable.quiz_box_icon through ImageKt.a unless the 0x51 mask
     * equals 16 and composer.i() is true. Kind 10 never draws anything and at most calls
     * composer.D().
     */
    fun BoxContent(boxScope: BoxScope, composer: Composer, flags: Int) {
        when (kind) {
            9 -> {
                if ((flags and 0x51) == 16 && composer.i()) {
                    composer.D()
                } else {
                    ImageKt.a(
                        PainterResources_androidKt.a(R.drawable.quiz_box_icon, composer),
                        null,
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        56,
                        124
                    )
                }
            }
            else -> {
                if ((flags and 0x51) == 16 && composer.i()) {
                    composer.D()
                }
            }
        }
    }

    fun SnackbarHostContent(
        snackbarHostState: SnackbarHostState,
        composer: Composer,
        flags: Int
    ) {
        // Worked flags: with 0 passed in, bits 0xE are empty, so composer.J(state) picks 2 when
        // false or 4 when true. With 2, the test 2 and 0x5B = 2 is not 18, so the host gets (2 and
        // 0xE) or 0x180 = 0x182. Passing 0x12 keeps its bits, gives 0x12 and 0x5B = 18, and calls
        // composer.D() when composer.i() is true.
        var result = flags
        // Kind 13 hands HeaderLambdas.b to the host and every other kind hands TitleLambdas.a. The
        // flag handling is the same in both branches.
        when (kind) {
            13 -> {
                if ((result and 0xE) == 0) {
                    result = result or if (!composer.J(snackbarHostState)) 2 else 4
                }
                if ((result and 0x5B) == 18 && composer.i()) {
                    composer.D()
                } else {
                    SnackbarHostKt.b(
                        snackbarHostState,
                        null,
                        HeaderLambdas.b,
                        composer,
                        (result and 0xE) or 0x180,
                        2
                    )
                }
            }
            else -> {
                if ((result and 0xE) == 0) {
                    result = result or if (!composer.J(snackbarHostState)) 2 else 4
                }
                if ((result and 0x5B) == 18 && composer.i()) {
                    composer.D()
                } else {
                    SnackbarHostKt.b(
                        snackbarHostState,
                        null,
                        TitleLambdas.a,
                        composer,
                        (result and 0xE) or 0x180,
                        2
                    )
                }
            }
        }
    }

    /**
     * Shared instances, each fixed to one kind for its lifetime. nullProducer (17) falls to the
     * else branch of invoke and returns null for any arguments.
     */
    companion object {
        @JvmField
        val itemIndexCalculator = ComposeLambdaDispatcher(0)

        @JvmField
        val retryOnUnsuccessfulResponse = ComposeLambdaDispatcher(1)

        @JvmField
        val retryOnIoException = ComposeLambdaDispatcher(2)

        @JvmField
        val retryOnNonSuccessStatus = ComposeLambdaDispatcher(3)

        @JvmField
        val retryOnIoExceptionOnly = ComposeLambdaDispatcher(4)

        @JvmField
        val listItemContent = ComposeLambdaDispatcher(5)

        @JvmField
        val lazyItemContent = ComposeLambdaDispatcher(6)

        @JvmField
        val listItemContentAlt = ComposeLambdaDispatcher(7)

        @JvmField
        val scaleAnimationBox = ComposeLambdaDispatcher(9)

        @JvmField
        val boxContent = ComposeLambdaDispatcher(10)

        @JvmField
        val columnContent = ComposeLambdaDispatcher(11)

        @JvmField
        val snackbarContent = ComposeLambdaDispatcher(12)

        @JvmField
        val snackbarHostContent = ComposeLambdaDispatcher(13)

        @JvmField
        val snackbarHostContentAlt = ComposeLambdaDispatcher(14)

        @JvmField
        val layoutIndexProvider = ComposeLambdaDispatcher(15)

        @JvmField
        val retryOnStatus = ComposeLambdaDispatcher(16)

        @JvmField
        val nullProducer = ComposeLambdaDispatcher(17)
    }
}
