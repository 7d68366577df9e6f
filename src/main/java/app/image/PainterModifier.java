/*
 * Layout modifier that records every incoming constraint into a state flow and exposes that flow,
 * through a mode 1 ProxyFlow, as an effect source.
 */
package app.image;

import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import app.lockscreen.effect.EffectSource;

import app.share.AnalyticsLogger;

import flow.EventChannel;

import imaging.SuspendContinuation;

public final class PainterModifier implements EffectSource, LayoutModifier {

    public final EventChannel sizeState;

    public PainterModifier() {
        long initial = ComposeDefaults.zeroConstraints;
        // Seeded with ComposeDefaults.zeroConstraints until the first measure pass replaces it.
        this.sizeState = AnalyticsLogger.stateFlowOf(new Constraints(initial));
    }

    @Override
    public final Object resolve(SuspendContinuation continuation) {
        return com.facebook.applinks.b_2.x(new ProxyFlow(this.sizeState, 1), continuation);
    }

    @Override
    public final MeasureResult h(MeasureScope measure, Measurable measurable, long j) {
        Constraints constraints = new Constraints(j);
        // Published before the child is measured, so the flow already holds this pass's
        // constraints while l0 runs.
        this.sizeState.setValue(constraints);
        Placeable placeable = measurable.l0(j);
        // Reports b and c of the measured child and hands the child to ModeOptionClick with tag 0.
        return MeasureScope.R0(measure, placeable.b, placeable.c, new ModeOptionClick(0, placeable));
    }
}
