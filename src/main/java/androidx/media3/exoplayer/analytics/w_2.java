/*
 * Static one-line helpers that each apply a single setter to a platform PlaybackMetrics.Builder or
 * TrackChangeEvent.Builder from android.media.metrics, a package available from API level 31. None
 * of them keeps state; each changes only the builder it is given. Only b and p return the builder
 * so they can be chained; the rest return void and modify the builder passed in.
 */
package androidx.media3.exoplayer.analytics;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class w_2 {
    public static void A(TrackChangeEvent.Builder builder, String str) {
        builder.setSampleMimeType(str);
    }

    public static void B(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamSource(i);
    }

    public static void C(TrackChangeEvent.Builder builder, int i) {
        builder.setChannelCount(i);
    }

    public static void D(TrackChangeEvent.Builder builder, String str) {
        builder.setCodecName(str);
    }

    public static PlaybackMetrics.Builder b(PlaybackMetrics.Builder builder) {
        // Returns the same builder with the player name fixed to a literal, so the call can be
        // chained with p.
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static void h(PlaybackMetrics.Builder builder, int i) {
        builder.setDrmType(i);
    }

    public static void i(PlaybackMetrics.Builder builder, long j) {
        // The millisecond duration is passed through as a long, without scaling or range checks.
        builder.setNetworkTransferDurationMillis(j);
    }

    /**
     * Sets the track state to 0, while s sets 1; no helper here takes the state as a parameter.
     */
    public static void l(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static void m(TrackChangeEvent.Builder builder, float f) {
        builder.setVideoFrameRate(f);
    }

    public static void n(TrackChangeEvent.Builder builder, int i) {
        builder.setTrackChangeReason(i);
    }

    public static void o(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguage(str);
    }

    public static PlaybackMetrics.Builder p(PlaybackMetrics.Builder builder) {
        // The version string is a fixed literal, not read from any build setting, so it changes
        // only if this line changes.
        return builder.setPlayerVersion("1.1.1");
    }

    public static void q(PlaybackMetrics.Builder builder, int i) {
        builder.setAudioUnderrunCount(i);
    }

    public static void r(PlaybackMetrics.Builder builder, long j) {
        builder.setNetworkBytesRead(j);
    }

    public static void s(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }

    public static void t(TrackChangeEvent.Builder builder, int i) {
        builder.setBitrate(i);
    }

    public static void u(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguageRegion(str);
    }

    public static void v(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesDropped(i);
    }

    public static void w(TrackChangeEvent.Builder builder, int i) {
        builder.setWidth(i);
    }

    public static void x(TrackChangeEvent.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }

    public static void y(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesPlayed(i);
    }

    public static void z(TrackChangeEvent.Builder builder, int i) {
        builder.setHeight(i);
    }
}
