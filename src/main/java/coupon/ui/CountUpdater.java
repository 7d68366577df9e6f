package coupon.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that writes the captured count into countState once and never suspends.
 */
public final class CountUpdater extends sg.i_2 implements Function2 {
    public final int count;
    public final MutableState countState;

    public CountUpdater(int count, MutableState countState, qg.a_2 continuation) {
        super(2, continuation);
        this.count = count;
        this.countState = countState;
    }

    @Override
    public final qg.a_2 create(Object value, qg.a_2 continuation) {
        // The incoming value is ignored; the copy keeps the same count and countState.
        return new CountUpdater(this.count, this.countState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CountUpdater countUpdater = (CountUpdater) create((jh.i0_2) scope,
                (qg.a_2) continuation);
        Unit unit = Unit.INSTANCE;
        countUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rg.a_2 suspended = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(result);
        // The int is boxed so the state holds an Integer.
        this.countState.setValue(Integer.valueOf(this.count));
        return Unit.INSTANCE;
    }
}
