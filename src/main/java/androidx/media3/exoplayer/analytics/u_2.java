/*
 * Delivers an event time together with one int to a listener, choosing among five callbacks by the
 * stored code; every callback receives the int before the time.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class u_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final int d;

    /**
     * The constructor's order differs from how the fields are used: the second argument is the
     * payload d and the third is the selector, so new u_2(t, 5, 1) calls W(5, t).
     */
    public u_2(AnalyticsListener.EventTime eventTime, int i, int i2) {
        this.b = i2;
        this.c = eventTime;
        this.d = i;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.b) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.getClass();
                analyticsListener.Q(this.d, this.c);
                return;
            case 1:
                ((AnalyticsListener) obj).W(this.d, this.c);
                return;
            case 2:
                ((AnalyticsListener) obj).I(this.d, this.c);
                return;
            case 3:
                ((AnalyticsListener) obj).O(this.d, this.c);
                return;
            default:
                ((AnalyticsListener) obj).z(this.d, this.c);
                return;
        }
    }
}
