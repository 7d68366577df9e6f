package coupon.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Does not write countState itself. It starts a CountUpdater on the captured scope, not on the
 * scope it is invoked with.
 */
public final class LaunchCountUpdater extends sg.i_2 implements Function2 {
    public final int count;
    public final MutableState countState;
    public final jh.i0_2 scope;

    public LaunchCountUpdater(jh.i0_2 scope, int count, MutableState countState,
            qg.a_2 continuation) {
        super(2, continuation);
        this.scope = scope;
        this.count = count;
        this.countState = countState;
    }

    @Override
    public final qg.a_2 create(Object value, qg.a_2 continuation) {
        return new LaunchCountUpdater(this.scope, this.count, this.countState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LaunchCountUpdater launchCountUpdater = (LaunchCountUpdater) create((jh.i0_2) scope,
                (qg.a_2) continuation);
        Unit unit = Unit.INSTANCE;
        launchCountUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rg.a_2 suspended = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(result);
        // The body returns Unit right after handing the CountUpdater to tg.b_2.w and never
        // suspends. The CountUpdater gets a continuation only through create.
        tg.b_2.w(this.scope, null, null, new CountUpdater(this.count,
                this.countState, null), 3);
        return Unit.INSTANCE;
    }
}
