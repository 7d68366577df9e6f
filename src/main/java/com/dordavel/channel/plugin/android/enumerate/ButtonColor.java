/*
 * Maps a color variant string onto one of a fixed set of button colors, each carrying the semantic
 * color resource to draw with. fromString does the lookup and falls back to UNKNOWN for anything
 * it does not recognise.
 */
package com.dordavel.channel.plugin.android.enumerate;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.annimon.stream.Stream;

import io.channel.plugin.android.model.color.ColorSpec;

public enum ButtonColor {

  COBALT("cobalt", new ColorSpec.Semantic(R.color.ch_bgtxt_cobalt_normal)),
  GREEN("green", new ColorSpec.Semantic(R.color.ch_bgtxt_green_normal)),
  ORANGE("orange", new ColorSpec.Semantic(R.color.ch_bgtxt_orange_normal)),
  RED("red", new ColorSpec.Semantic(R.color.ch_bgtxt_red_normal)),
  PINK("pink", new ColorSpec.Semantic(R.color.ch_bgtxt_pink_normal)),
  PURPLE("purple", new ColorSpec.Semantic(R.color.ch_bgtxt_purple_normal)),
  BLACK("black", new ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark)),
  /**
   * Has no variant string, so matchesVariant can never pick it; it is reached only through the
   * null check or the fallback.
   */
  UNKNOWN(null, new ColorSpec.Semantic(R.color.ch_txt_black_darker)),

  ;

  @Nullable
  private final String colorVariant;

  private final ColorSpec color;

  ButtonColor(String colorVariant, ColorSpec color) {
    this.colorVariant = colorVariant;
    this.color = color;
  }

  public final ColorSpec getColor() {
    return this.color;
  }

  private static ButtonColor getDefault() {
    return UNKNOWN;
  }

  private static boolean matchesVariant(String variant, ButtonColor model) {
    return model.colorVariant != null && model.colorVariant.equals(variant);
  }

  /**
   * Matching ignores case because the input is lowercased: "Green" becomes "green" and yields
   * GREEN, while "blue" matches nothing and yields UNKNOWN.
   */
  public static ButtonColor fromString(@Nullable String text) {
    if (text == null) return UNKNOWN;
    String variant = text.toLowerCase();
    return Stream.of(values())
        .filter(figure -> matchesVariant(variant, figure))
        .findFirst()
        .orElseGet(ButtonColor::getDefault);
  }
}
