/*
 * Stateless measure policy, shared through INSTANCE, whose result ignores the measurables
 * entirely.
 */
package app.image;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import java.util.List;

public final class EmptyMeasurePolicy implements MeasurePolicy {

    public static final EmptyMeasurePolicy INSTANCE = new EmptyMeasurePolicy();

    @Override
    public final MeasureResult d(MeasureScope scope, List list, long j) {
        // The list is never read; both reported dimensions come from j alone, and EmptyPlacement
        // supplies the placement step.
        return MeasureScope.R0(scope, Constraints.k(j), Constraints.j(j), EmptyPlacement.INSTANCE);
    }
}
