package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Compose colors as packed longs, built once when the class loads; only some have getters.
 */
public abstract class ColorPalette {
    public static final long Black;
    public static final long Tone01;
    public static final long Tone02;
    public static final long Tone03;
    public static final long Tone04;
    public static final long Tone05;
    public static final long Tone06;
    public static final long Tone07;
    public static final long Tone08;
    public static final long Tone09;
    public static final long Tone10;
    public static final long Tone11;
    public static final long Tone12;
    public static final long Tone13;
    public static final long Tone14;
    public static final long Tone17;
    public static final long Tone18;
    public static final long White;

    static {
        // Each argument is 0xAARRGGBB in the low 32 bits, with alpha in the top byte.
        ColorKt.Color(4291869951L);
        ColorKt.Color(4291609308L);
        Tone01 = ColorKt.Color(4293900488L);
        ColorKt.Color(4284895396L);
        ColorKt.Color(4284636017L);
        Tone02 = ColorKt.Color(4286403168L);
        Tone03 = ColorKt.Color(4284900966L);
        Tone04 = ColorKt.Color(4288256409L);
        Tone05 = ColorKt.Color(4292730333L);
        Tone06 = ColorKt.Color(4293848814L);
        Tone07 = ColorKt.Color(4294309365L);
        Tone08 = ColorKt.Color(4294638330L);
        Tone09 = ColorKt.Color(4284476767L);
        Tone10 = ColorKt.Color(4280670594L);
        Tone11 = ColorKt.Color(4294916912L);
        Tone12 = ColorKt.Color(4294937477L);
        Tone13 = ColorKt.Color(4292827983L);
        Tone14 = ColorKt.Color(4294956554L);
        // 4278190080 is 0xFF000000: alpha 0xFF, and red, green and blue all 0, so opaque black.
        Black = ColorKt.Color(4278190080L);
        // 4294967295 is 0xFFFFFFFF: every channel at 0xFF, so opaque white.
        White = ColorKt.Color(4294967295L);
        ColorKt.Color(4284476767L);
        Tone17 = ColorKt.Color(4294894848L);
        ColorKt.Color(4280427042L);
        ColorKt.Color(4287356257L);
        ColorKt.Color(4286010879L);
        Tone18 = ColorKt.Color(4290358499L);
    }

    public static final long getBlack() {
        return Black;
    }

    public static final long getTone03() {
        return Tone03;
    }

    public static final long getTone04() {
        return Tone04;
    }

    public static final long getTone07() {
        return Tone07;
    }

    public static final long getTone08() {
        return Tone08;
    }

    public static final long getTone09() {
        return Tone09;
    }

    public static final long getTone10() {
        return Tone10;
    }

    public static final long getTone11() {
        return Tone11;
    }

    public static final long getTone12() {
        return Tone12;
    }

    public static final long getWhite() {
        return White;
    }
}
