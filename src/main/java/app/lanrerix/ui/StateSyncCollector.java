package app.lanrerix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Copies the current boxed integer from source into target on each run.
 */
public final class StateSyncCollector extends sg.i_2 implements Function2 {

    public final State source;

    public final MutableState target;

    /**
     * Arguments are target then source, the reverse of the field order; callers must match it.
     */
    public StateSyncCollector(MutableState target, State source, qg.a_2 continuation) {
        super(2, continuation);
        this.source = source;
        this.target = target;
    }

    @Override
    public final qg.a_2 create(Object obj, qg.a_2 continuation) {
        State state = this.source;
        return new StateSyncCollector(target, state, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateSyncCollector) create((jh.i0_2) p1, (qg.a_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object obj = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(value);
        Integer v = LanreRixScreens.readBoxedIntState(this.source);
        this.target.setValue(v);
        return Unit.INSTANCE;
    }
}
