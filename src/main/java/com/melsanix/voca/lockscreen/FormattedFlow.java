/*
 * Flow that, when collected, collects an upstream IndexedFlow through a DateFormatCollector. That
 * collector is built from the downstream collector and the shared SimpleDateFormat. The variant
 * only picks the collector's mode, 0 when variant is 0 and 1 for any other value. The upstream and
 * the formatter are the same in both branches.
 */
package com.melsanix.voca.lockscreen;

import java.text.SimpleDateFormat;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.prefs.IndexedFlow;

public final class FormattedFlow implements Flow {
    /**
     * Passed to every DateFormatCollector this flow creates, so one formatter instance serves all
     * collections.
     */
    public final SimpleDateFormat format;

    public final Flow upstream;
    public final int variant;

    public FormattedFlow(IndexedFlow indexedFlow, SimpleDateFormat simpleDateFormat, int variant) {
        this.variant = variant;
        this.upstream = indexedFlow;
        this.format = simpleDateFormat;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        final int variant = this.variant;
        final Flow upstream = this.upstream;
        final SimpleDateFormat simpleDateFormat = this.format;
        switch (variant) {
            case 0:
                // A new DateFormatCollector is made on each collect call.
                Object collected = upstream.collect(new DateFormatCollector(flowCollector, simpleDateFormat, 0), continuation);
                // Any result other than COROUTINE_SUSPENDED becomes Unit. COROUTINE_SUSPENDED is
                // passed back unchanged, so the caller suspends and resumes later.
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collected = Unit.INSTANCE;
                }
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                } else {
                    return collected;
                }
            // Every variant other than 0 builds its collector in mode 1.
            default:
                Object collectedOther = upstream.collect(new DateFormatCollector(flowCollector, simpleDateFormat, 1), continuation);
                if (collectedOther != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collectedOther = Unit.INSTANCE;
                }
                if (collectedOther != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                } else {
                    return collectedOther;
                }
        }
        return Unit.INSTANCE;
    }
}
