/*
 * Delivers an event time with a string to a listener: code 0 calls B, and any other code calls E,
 * both with the same two fields in the same order.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class q_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final String d;

    public q_2(AnalyticsListener.EventTime eventTime, String str, int i) {
        this.b = i;
        this.c = eventTime;
        this.d = str;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.b) {
            case 0:
                ((AnalyticsListener) obj).B(this.c, this.d);
                return;
            default:
                ((AnalyticsListener) obj).E(this.c, this.d);
                return;
        }
    }
}
