/*
 * Effect source that wraps the host's sizeFlow in a mode 0 ProxyFlow and hands it to b_2.x with
 * the caller's continuation.
 */
package app.image;

import app.lockscreen.effect.EffectSource;

import imaging.SuspendContinuation;

public final class PainterLoader implements EffectSource {

    public final AdNetwork host;

    public PainterLoader(AdNetwork host) {
        this.host = host;
    }

    @Override
    public final Object resolve(SuspendContinuation continuation) {
        return com.facebook.applinks.b_2.x(new ProxyFlow(this.host.sizeFlow, 0), continuation);
    }
}
