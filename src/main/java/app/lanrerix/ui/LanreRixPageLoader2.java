package app.lanrerix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.foundation.pager.PagerState;
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel;
import coupon.ui.StateResetAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that, when the pager shows page 1, asks LanreRixModel.deleteNote to act on noteId
 * for the current stored index, passing a StateResetAction built from the loading and pageCount
 * states. Every condition is read fresh from Compose state on each run, so a rerun while loading
 * is true does nothing. The loading flag is the only thing stopping repeated requests.
 */
public final class LanreRixPageLoader2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PagerState state;
    public final String noteId;
    public final MutableState pageIndex;
    public final MutableState loading;
    public final State canLoad;
    public final LanreRixModel lanreRixModel;
    public final MutableState pageCount;

    public LanreRixPageLoader2(PagerState state, String noteId, MutableState pageIndex, MutableState loading, State canLoad, LanreRixModel lanreRixModel, MutableState pageCount, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.noteId = noteId;
        this.pageIndex = pageIndex;
        this.loading = loading;
        this.canLoad = canLoad;
        this.lanreRixModel = lanreRixModel;
        this.pageCount = pageCount;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LanreRixPageLoader2(state, noteId, pageIndex, loading, canLoad, lanreRixModel, pageCount, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LanreRixPageLoader2) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // All four checks must pass: pager on page 1, stored index not 1, not already loading, and
        // canLoad true with a non-null noteId; for example, index 3 with loading false and canLoad
        // true issues a request.
        if (this.state.getCurrentPage() == 1) {
            MutableState mutableState = this.pageIndex;
            if (LanreRixScreens.readIndexState(mutableState) != 1) {
                if (!((Boolean) this.loading.getValue()).booleanValue()) {
                    if (((Boolean) this.canLoad.getValue()).booleanValue() && this.noteId != null) {
                        int index = LanreRixScreens.readIndexState(mutableState);
                        StateResetAction stateResetAction = new StateResetAction(this.loading, this.pageCount, 7);
                        // loading is set to true before deleteNote is called, so a run that starts
                        // before the request finishes sees loading and stops at the check above.
                        this.loading.setValue(Boolean.TRUE);
                        this.lanreRixModel.deleteNote(this.noteId, stateResetAction, index);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
