/*
 * Bundles text, a FontSizeRange and the usual Text styling values so that autoSizeText can be
 * drawn later from a composable by invoking the object with no arguments. The constructor fixes
 * every value once, and each invoke repeats the same call.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * textFormat is handed on as autoSizeText's fontSizeRange, and the nullable style fields and
 * TextUnit values reach it unchanged, so any default for null or unspecified values is
 * autoSizeText's own.
 */
class StyledTextLambda(
    private val text: String,
    private val textFormat: FontSizeRange,
    private val modifier: Modifier,
    private val color: Color,
    private val fontStyle: FontStyle?,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily?,
    private val letterSpacing: TextUnit,
    private val textDecoration: TextDecoration?,
    private val textAlign: TextAlign?,
    private val lineHeight: TextUnit,
    private val maxLines: Int,
    private val softWrap: Boolean,
    private val overflow: TextOverflow,
    private val style: TextStyle
) {
    /**
     * Named arguments keep the mapping fixed even if autoSizeText's parameter order changes.
     */
    @Composable
    operator fun invoke() {
        // Every value is passed on as it is, with no conversion here.
        autoSizeText(
            text = this.text,
            fontSizeRange = this.textFormat,
            modifier = this.modifier,
            color = this.color,
            fontStyle = this.fontStyle,
            fontWeight = this.fontWeight,
            fontFamily = this.fontFamily,
            letterSpacing = this.letterSpacing,
            textDecoration = this.textDecoration,
            textAlign = this.textAlign,
            lineHeight = this.lineHeight,
            maxLines = this.maxLines,
            softWrap = this.softWrap,
            overflow = this.overflow,
            style = this.style
        )
    }
}
