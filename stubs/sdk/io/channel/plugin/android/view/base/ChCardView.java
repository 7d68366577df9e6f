// Stand-in for the Channel.io SDK (io.channel:plugin-android, not served here) class of the same name.
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The plugin's card.
 */
public class ChCardView extends FrameLayout {
    public ChCardView(Context context) {
        super(context);
    }

    public ChCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
