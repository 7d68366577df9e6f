/*
 * Supplies the text content for an auto-scaling text. u0 receives seven untyped arguments: scope,
 * text, font size, enabled flag, layout callback, composer and changed flags. It casts each one to
 * its expected type and passes the text to TextKt.b in white, with the AppFonts body style, the
 * given font size and callback, and a modifier carrying a ConditionalDraw built from the enabled
 * flag. The Lambda arity of 7 matches those seven parameters.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import app.autoscale.AutoScaleTextScope
import app.autoscale.ConditionalDraw
import app.theme.AppFonts
import kotlin.jvm.internal.Lambda

object LockscreenAutoScaleText : Lambda<Unit>(7), zg.g_2 {
    @Suppress("UNCHECKED_CAST")
    override fun u0(
        scope: Any?,
        text: Any?,
        fontSize: Any?,
        enabled: Any?,
        onTextLayout: Any?,
        composer: Composer,
        changed: Int?
    ): Any {
        val textScope = scope as AutoScaleTextScope
        val value = text as String
        val packedFontSize = (fontSize as TextUnit).a
        val isEnabled = enabled as Boolean
        val layoutCallback = onTextLayout as Function1<TextLayoutResult, Unit>
        val changedFlags = changed!!
        // Each parameter owns a three-bit field of changed: 0xe for the scope, 0x70 for the text,
        // 0x380 for the font size, 0x1c00 for enabled and 0xe000 for the callback. A field left at
        // zero is filled with the higher value (4, 32, 256, 2048, 16384) when its composer check
        // returns true, and with the lower value (2, 16, 128, 1024, 8192) otherwise.
        var dirty = if ((changedFlags and 0xe) == 0) {
            (if (composer.J(textScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x70) == 0) {
            dirty = dirty or (if (composer.J(value)) 32 else 16)
        }
        if ((changedFlags and 0x380) == 0) {
            dirty = dirty or (if (composer.e(packedFontSize)) 256 else 128)
        }
        if ((changedFlags and 0x1c00) == 0) {
            dirty = dirty or (if (composer.a(isEnabled)) 2048 else 1024)
        }
        if ((changedFlags and 0xe000) == 0) {
            dirty = dirty or (if (composer.x(layoutCallback)) 16384 else 8192)
        }
        // 74898 is 0x12492: the lower value in all five fields plus bit 16 from changed, with
        // every other masked bit clear. For example, changed 0x10000 with every check false gives
        // dirty 74898, so when composer.i() is true only composer.D() runs.
        if ((0x5b6db and dirty) == 74898 && composer.i()) {
            composer.D()
        } else {
            val modifier = DrawModifierKt.c(Modifier.Companion.b, ConditionalDraw(isEnabled, 0))
            val style = AppFonts.BodyTextStyles.textStyle
            val color = Color.White
            val shifted = dirty shl 3
            // The third-from-last argument moves the text field (dirty bits 4-6) down to bits 1-3
            // and the font-size field up to bits 10-12; the next argument moves the callback field
            // to bits 16-18.
            TextKt.b(
                value,
                modifier,
                color,
                packedFontSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                layoutCallback,
                style,
                composer,
                ((dirty shr 3) and 0xe) or 0x180 or (shifted and 0x1c00),
                (0x70000 and shifted) or 0xc00,
                24560
            )
        }
        return Unit
    }
}
