/*
 * Flow collector that turns each emitted Integer into colors and a text style, written into four
 * Compose states. The mode chosen at construction selects one of two mappings, and emit forwards
 * the value to updateStyles in either case. Neither mapping suspends, so emit returns Unit
 * directly and never uses the continuation.
 */
package com.melsanix.voca.lockscreen;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import app.theme.AppFonts;
import app.theme.ColorPalette;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class QuizTextStyleCollector implements FlowCollector {
    /**
     * 0 selects the first mapping in updateStyles; every other value selects the second.
     */
    public final int mode;
    public final MutableState primaryColorState;
    public final MutableState secondaryColorState;
    public final MutableState textStyle;
    public final MutableState tertiaryColorState;

    public QuizTextStyleCollector(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.mode = i;
        this.textStyle = mutableState;
        this.primaryColorState = mutableState2;
        this.secondaryColorState = mutableState3;
        this.tertiaryColorState = mutableState4;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return updateStyles((Integer) obj);
            default:
                return updateStyles((Integer) obj);
        }
    }

    /**
     * Mode 0 always writes all four states. Value 1 gives a white primary and a black secondary,
     * and anything else, null included, gives a black primary and a white secondary. Tertiary is
     * black in both cases. Other modes act only on value 1 and otherwise leave every state
     * untouched.
     */
    public final Object updateStyles(Integer num) {
        switch (this.mode) {
            case 0:
                if (num == null || num.intValue() != 1) {
                    this.primaryColorState.setValue(new Color(ColorPalette.Black));
                    this.secondaryColorState.setValue(new Color(ColorPalette.White));
                    this.tertiaryColorState.setValue(new Color(ColorPalette.Black));
                    MutableState mutableState = this.textStyle;
                    TextStyle textStyle = AppFonts.typography.c;
                    // Primary is read back right after it is set, so the text color follows the
                    // value just written; these statements must keep this order.
                    long color = ((Color) this.primaryColorState.getValue()).a;
                    long fontSize = TextUnitKt.e(32);
                    // Builds the style from the typography's base style with the new color and a
                    // size from TextUnitKt.e(32); every branch passes the same remaining
                    // arguments.
                    mutableState.setValue(TextStyle.a(textStyle, color, fontSize, null, null, 0L, null, null, 0L, null, null, 4194300));
                } else {
                    this.primaryColorState.setValue(new Color(ColorPalette.White));
                    this.secondaryColorState.setValue(new Color(ColorPalette.Black));
                    this.tertiaryColorState.setValue(new Color(ColorPalette.Black));
                    MutableState mutableState2 = this.textStyle;
                    TextStyle textStyle2 = AppFonts.typography.c;
                    long color2 = ((Color) this.primaryColorState.getValue()).a;
                    long fontSize2 = TextUnitKt.e(32);
                    mutableState2.setValue(TextStyle.a(textStyle2, color2, fontSize2, null, null, 0L, null, null, 0L, null, null, 4194300));
                }
                return Unit.INSTANCE;
            default:
                // Example: value 2 in this mode changes nothing, whereas in mode 0 it switches to
                // the black-primary colors.
                if (num != null && num.intValue() == 1) {
                    this.primaryColorState.setValue(new Color(ColorPalette.White));
                    this.secondaryColorState.setValue(new Color(ColorPalette.Black));
                    MutableState mutableState3 = this.textStyle;
                    // This mapping starts from a different base style than mode 0 does.
                    TextStyle textStyle3 = AppFonts.typography.e;
                    long color3 = ((Color) this.primaryColorState.getValue()).a;
                    long fontSize3 = TextUnitKt.e(32);
                    mutableState3.setValue(TextStyle.a(textStyle3, color3, fontSize3, null, null, 0L, null, null, 0L, null, null, 4194300));
                    // Half-transparent variant of the dark color
                    long fadedColor = Color.c(ColorPalette.Black, 0.5f);
                    // Here tertiary is set after the text style; the style does not read tertiary,
                    // so this order has no effect on it.
                    this.tertiaryColorState.setValue(new Color(fadedColor));
                }
                return Unit.INSTANCE;
        }
    }
}
