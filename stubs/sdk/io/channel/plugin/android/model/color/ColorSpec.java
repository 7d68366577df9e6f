// Stand-in for the Channel.io SDK (io.channel:plugin-android, not served here) class of the same name.
package io.channel.plugin.android.model.color;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

/**
 * A color for the plugin's views.
 */
public abstract class ColorSpec {

    /** The color this spec stands for, resolved in the given context. */
    public abstract int getColor(Context context);

    /** A color resource, drawn at the given opacity (1 for opaque). */
    public static class Semantic extends ColorSpec {
        private final int colorRes;
        private final double alpha;

        public Semantic(int colorRes) {
            this(colorRes, 1.0d);
        }

        public Semantic(int colorRes, double alpha) {
            this.colorRes = colorRes;
            this.alpha = alpha;
        }

        @Override
        public int getColor(Context context) {
            int color = ContextCompat.getColor(context, colorRes);
            return Color.argb((int) Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
        }
    }
}
