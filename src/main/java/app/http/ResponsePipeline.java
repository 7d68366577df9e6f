/*
 * Sets up the response-side handler registry with five phases (Before, State, Transform, Render,
 * Send), passed to the superclass in that order. It also reports the debug flag fixed at
 * construction.
 */
package app.http;

import keys.CacheKey;

import pipeline.HandlerRegistry;

import versions.VersionMarker;

public final class ResponsePipeline extends HandlerRegistry {
    /**
     * Static version marker built from the pair 1 and 0.
     */
    public static final VersionMarker VERSION = new VersionMarker(1, 0);
    public static final CacheKey beforePhase = new CacheKey("Before", 8);
    public static final CacheKey statePhase = new CacheKey("State", 8);
    public static final CacheKey transformPhase = new CacheKey("Transform", 8);
    public static final CacheKey renderPhase = new CacheKey("Render", 8);
    public static final CacheKey sendPhase = new CacheKey("Send", 8);
    public final boolean debugEnabled;

    public ResponsePipeline(boolean z) {
        // The phase order is exactly the order of the keys in this array.
        super(new CacheKey[]{beforePhase, statePhase, transformPhase, renderPhase, sendPhase});
        this.debugEnabled = z;
    }

    @Override // pipeline.HandlerRegistry
    public final boolean isDebugEnabled() {
        return this.debugEnabled;
    }
}
