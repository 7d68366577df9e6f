/*
 * Suspend block that starts one request through ShoppingViewModel.launchRequest when several
 * Compose states allow it. It uses busyState as a guard: the flag goes to true before the request
 * and back to false at once when no count is available, and busyState and errorState are handed to
 * the StateResetAction callback given to the view model.
 */
package app.shop.sheet;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.melsanix.voca.inapp.home.shop.ShoppingViewModel;

import coupon.ui.StateResetAction;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FetchEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State pageState;
    public final ShoppingViewModel viewModel;
    public final MutableState errorState;
    public final State countState;
    public final State queryState;
    public final MutableState busyState;
    public final MutableState loadingState;

    /**
     * Parameter order differs from field order; create must pass values in this constructor order,
     * because swapping two MutableState or State arguments still compiles and silently rewires the
     * effect.
     */
    public FetchEffect(MutableState mutableState, MutableState mutableState2, State state, State state2, ShoppingViewModel viewModel, State state3, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.loadingState = mutableState;
        this.busyState = mutableState2;
        this.pageState = state;
        this.countState = state2;
        this.viewModel = viewModel;
        this.queryState = state3;
        this.errorState = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchEffect(loadingState, busyState, pageState, countState, viewModel, queryState, errorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Nothing happens when readIndex of loadingState returns 1, when busyState is already
        // true, or when pageState is false.
        if (ShopComposablesKt.readIndex(loadingState) != 1) {
            MutableState mutableState = busyState;
            if (!(Boolean) mutableState.getValue() && (Boolean) pageState.getValue()) {
                mutableState.setValue(Boolean.TRUE);
                // Example: count 3, query "shoes" and readIndex 0 give launchRequest(3, "shoes",
                // 0, callback); a null count clears busy without sending a request.
                Number number = (Integer) countState.getValue();
                if (number != null) {
                    int intValue = number.intValue();
                    String query = (String) queryState.getValue();
                    int index = ShopComposablesKt.readIndex(loadingState);
                    StateResetAction callback = new StateResetAction(mutableState, errorState, 2);
                    viewModel.launchRequest(intValue, query, index, callback);
                } else {
                    mutableState.setValue(Boolean.FALSE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
