/*
 * Sets up the request-side handler registry with five phases (Before, State, Monitoring, Engine,
 * Receive), passed to the superclass in that order. It also reports the debug flag fixed at
 * construction.
 */
package app.http;

import keys.CacheKey;

import pipeline.HandlerRegistry;

public final class RequestPipeline extends HandlerRegistry {
    public static final CacheKey beforePhase = new CacheKey("Before", 8);
    public static final CacheKey statePhase = new CacheKey("State", 8);
    public static final CacheKey monitoringPhase = new CacheKey("Monitoring", 8);
    public static final CacheKey enginePhase = new CacheKey("Engine", 8);
    public static final CacheKey receivePhase = new CacheKey("Receive", 8);
    public final boolean debugEnabled;

    public RequestPipeline(boolean z) {
        // The phase order is exactly the order of the keys in this array.
        super(new CacheKey[]{beforePhase, statePhase, monitoringPhase, enginePhase, receivePhase});
        this.debugEnabled = z;
    }

    @Override // pipeline.HandlerRegistry
    public final boolean isDebugEnabled() {
        return this.debugEnabled;
    }
}
