/*
 * Holds a minimum and maximum font size as packed TextUnit longs, plus a step fixed to
 * defaultStep; it checks the bounds when built and compares by all three values.
 */
package com.melsanix.voca.lockscreen;

import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.ComposeUtils;

public final class FontSizeRange {
    public static final long defaultStep = TextUnitKt.e(1);
    public final long max;
    public final long min;
    public final long step;

    /**
     * Throws IllegalArgumentException unless min's TextUnit.d float compares strictly below max's
     * and the step's float is above zero, so equal min and max are rejected.
     */
    public FontSizeRange(long j, long j2) {
        this.min = j;
        this.max = j2;
        this.step = defaultStep;
        TextUnitKt.b(j, j2);
        if (!(Float.compare(TextUnit.d(j), TextUnit.d(j2)) < 0)) {
            // The message embeds toString, which reads all three fields; step is assigned before
            // the checks so it prints a real value.
            throw new IllegalArgumentException(("min should be less than max, " + this).toString());
        } else if (TextUnit.d(this.step) > 0.0f) {
        } else {
            throw new IllegalArgumentException(("step should be greater than 0, " + this).toString());
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FontSizeRange)) {
                return false;
            }
            FontSizeRange fontSizeRange = (FontSizeRange) obj;
            // Each field is compared through TextUnit.a, so equality follows that call's rule
            // rather than raw long equality.
            return TextUnit.a(this.min, fontSizeRange.min) && TextUnit.a(this.max, fontSizeRange.max) && TextUnit.a(this.step, fontSizeRange.step);
        }
        return true;
    }

    public int hashCode() {
        // Mixes min's hash, then max through ComposeUtils.hashLongCombine, then adds step's hash,
        // covering the same three fields that equals compares.
        return Long.hashCode(this.step) + ComposeUtils.hashLongCombine(this.max, Long.hashCode(this.min) * 31, 31);
    }

    public String toString() {
        String minText = TextUnit.e(this.min);
        String maxText = TextUnit.e(this.max);
        String stepText = TextUnit.e(this.step);
        return ComposeUtils.appendAndToString(androidx.compose.material3.a_2.v("FontSizeRange(min=", minText, ", max=", maxText, ", step="), stepText, ")");
    }
}
