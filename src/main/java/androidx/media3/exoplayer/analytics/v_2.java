/*
 * Delivers an event time, an int and two longs to a listener: code 0 calls X with the time, the
 * int and the first long, and any other code calls y with all four values.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class v_2 implements ListenerSet.Event {
    public final int b;
    public final long f;
    public final AnalyticsListener.EventTime c;
    public final int d;
    public final long g;

    public v_2(AnalyticsListener.EventTime eventTime, int i, long j, long j2, int i2) {
        this.b = i2;
        this.c = eventTime;
        this.d = i;
        this.f = j;
        this.g = j2;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.b) {
            // For new v_2(t, 3, 100, 200, 0) this calls X(t, 3, 100), and 200 is not passed on.
            case 0:
                ((AnalyticsListener) obj).X(this.c, this.d, this.f);
                return;
            default:
                ((AnalyticsListener) obj).y(this.c, this.d, this.f, this.g);
                return;
        }
    }
}
