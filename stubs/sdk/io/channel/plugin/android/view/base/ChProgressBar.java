// Stand-in for the Channel.io SDK (io.channel:plugin-android, not served here) class of the same name.
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The plugin's progress bar.
 */
public class ChProgressBar extends ProgressBar {
    public ChProgressBar(Context context) {
        super(context);
    }

    public ChProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
