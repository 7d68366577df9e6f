/*
 * Carries an event time and an exception to listeners; invoke switches on the stored code, and
 * only code 0 forwards both fields, through s.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class p_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final Exception d;

    public p_2(AnalyticsListener.EventTime eventTime, Exception exc, int i) {
        this.b = i;
        this.c = eventTime;
        this.d = exc;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.b) {
            case 0:
                ((AnalyticsListener) obj).s(this.c, this.d);
                return;
            // Codes 1, 2 and any other value only call getClass, which throws NullPointerException
            // for a null listener and otherwise does nothing.
            case 1:
                ((AnalyticsListener) obj).getClass();
                return;
            case 2:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }
}
