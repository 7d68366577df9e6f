/*
 * Delivers an event time and a MediaLoadData to a listener, choosing the callback by the stored
 * code: 0 calls F, and every other value calls R, each receiving the time first.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class r_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final MediaLoadData d;

    /**
     * The selector comes last, so new r_2(t, data, 0) dispatches to F.
     */
    public r_2(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int i) {
        this.b = i;
        this.c = eventTime;
        this.d = mediaLoadData;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.b) {
            case 0:
                ((AnalyticsListener) obj).F(this.c, this.d);
                return;
            default:
                ((AnalyticsListener) obj).R(this.c, this.d);
                return;
        }
    }
}
