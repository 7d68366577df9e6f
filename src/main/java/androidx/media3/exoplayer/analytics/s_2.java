/*
 * Forwards an event time and a Format to a listener: code 0 calls p, and any other code calls k,
 * each with the time and then the format.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

public final class s_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final Format d;

    public s_2(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int i) {
        this.b = i;
        this.c = eventTime;
        this.d = format;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Values other than 0, including negatives, take the k branch.
        switch (this.b) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                // getClass runs before the call, so a null listener fails with
                // NullPointerException right here, before p is reached.
                analyticsListener.getClass();
                analyticsListener.p(this.c, this.d);
                return;
            default:
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                analyticsListener2.getClass();
                analyticsListener2.k(this.c, this.d);
                return;
        }
    }
}
