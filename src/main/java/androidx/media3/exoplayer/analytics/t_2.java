/*
 * Delivers only an event time to a listener, with the stored code picking one of four callbacks: 0
 * calls m, 1 calls J, 2 calls T, and any other value calls G.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class t_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;

    /**
     * Unlike the other event classes here, this constructor takes the selector as its first
     * argument, not its last.
     */
    public t_2(int i, AnalyticsListener.EventTime eventTime) {
        this.b = i;
        this.c = eventTime;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.b) {
            case 0:
                ((AnalyticsListener) obj).m(this.c);
                return;
            case 1:
                ((AnalyticsListener) obj).J(this.c);
                return;
            case 2:
                ((AnalyticsListener) obj).T(this.c);
                return;
            default:
                ((AnalyticsListener) obj).G(this.c);
                return;
        }
    }
}
