// Stand-in for the Channel.io SDK (io.channel:plugin-android, not served here) class of the same name.
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;

import io.channel.plugin.android.model.color.ColorSpec;

/**
 * The plugin's image view, tinted with a color spec.
 */
public class ChImageView extends ImageView {
    public ChImageView(Context context) {
        super(context);
    }

    public ChImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTint(ColorSpec color) {
        setImageTintList(ColorStateList.valueOf(color.getColor(getContext())));
    }
}
