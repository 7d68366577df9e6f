// Stand-in for the Channel.io SDK (io.channel:plugin-android, not served here) class of the same name.
package io.channel.plugin.android.lounge.app_messenger;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A button that opens the channel in another messenger app.
 */
public class IntegrationAppButton extends FrameLayout {
    public IntegrationAppButton(Context context) {
        super(context);
    }
}
