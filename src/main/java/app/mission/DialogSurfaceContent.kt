/*
 * Draws the loading dialog's content: a transparent surface wrapping a ModuleProvider built from
 * the stored title, message, flags and dismiss callback. LoadingDialog passes its dirty mask in as
 * flags.
 */
package app.mission

import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.graphics.Color
import app.function.ThreeArgFunction

class DialogSurfaceContent(
    private val titleId: Int,
    private val messageId: Int,
    private val flags: Int,
    private val onDismiss: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // 0xB keeps the bits worth 1, 2 and 8. The surface is skipped only when they read 2 and
        // composer.i() is true: changed 6 gives 2, while 10 gives 10 and always draws.
        if ((changed and 0xB) != 2 || !composer.i()) {
            val threeArg: ThreeArgFunction = ComposerKt.a
            SurfaceKt.a(null, null, Color.Transparent, 0L, null, 0.0f, ComposableLambdaKt.b(
                547085078,
                composer,
                ModuleProvider(titleId, messageId, flags, onDismiss)
            ), composer, 1573248, 59)
        } else {
            composer.D()
        }
    }
}
