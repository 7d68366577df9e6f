// Stand-in for the Channel.io SDK (io.channel:plugin-android, not served here) class of the same name.
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The plugin's linear layout.
 */
public class ChLinearLayout extends LinearLayout {
    public ChLinearLayout(Context context) {
        super(context);
    }

    public ChLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
