/*
 * Static helpers that create fresh android.media.metrics builders and set three PlaybackMetrics
 * fields; each factory call returns a new builder and keeps no reference to it.
 */
package androidx.media3.exoplayer.analytics;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class x_2 {
    public static NetworkEvent.Builder e() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder i() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackMetrics.Builder n() {
        return new PlaybackMetrics.Builder();
    }

    /**
     * The int goes straight to the TrackChangeEvent.Builder constructor as its track type, so it
     * is fixed for that builder.
     */
    public static TrackChangeEvent.Builder q(int i) {
        return new TrackChangeEvent.Builder(i);
    }

    public static void v(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamType(i);
    }

    public static void w(PlaybackMetrics.Builder builder, long j) {
        builder.setMediaDurationMillis(j);
    }

    public static void D(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }
}
