/*
 * Suspend block that receives an index and asks for the next page when that index nears the end of
 * the loaded items. It raises loadingState to true and adds one to pageState, and does nothing
 * while loading is already true, when finishedState is true, when itemsState is false, or when the
 * index is null.
 */
package app.shop.sheet;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ScrollPagingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State itemsState;
    public final MutableState finishedState;
    public final MutableState pageState;
    public final State pendingState;
    public final MutableState loadingState;
    /**
     * Set by create from the Integer handed to invoke; it may be null.
     */
    public Object index;

    public ScrollPagingEffect(
            MutableState loading,
            MutableState finished,
            State hasItems,
            State pendingQuery,
            MutableState page,
            Continuation continuation) {
        super(2, continuation);
        this.loadingState = loading;
        this.finishedState = finished;
        this.itemsState = hasItems;
        this.pendingState = pendingQuery;
        this.pageState = page;
    }

    @Override
    public final Continuation create(Object index, Continuation continuation) {
        ScrollPagingEffect effect = new ScrollPagingEffect(loadingState, finishedState, itemsState, pendingState, pageState, continuation);
        effect.index = index;
        return effect;
    }

    @Override
    public final Object invoke(Object index, Object continuation) {
        return ((ScrollPagingEffect) create((Integer) index, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Integer index = (Integer) this.index;
        if (!((Boolean) loadingState.getValue()) && index != null && !((Boolean) finishedState.getValue()) && ((Boolean) itemsState.getValue())) {
            int currentIndex = index;
            ArrayList pending = (ArrayList) pendingState.getValue();
            // A null list counts as 20 items. The trigger is index >= size - 5: with 30 items,
            // index 25 loads and 24 does not; with a null list the threshold is 15, and an empty
            // list gives -5, so any non-negative index loads.
            int totalItems = pending != null ? pending.size() : 20;
            if (currentIndex >= totalItems - 5) {
                // Setting loading first blocks further page increments until loadingState is set
                // back to false.
                loadingState.setValue(Boolean.TRUE);
                pageState.setValue(ShopComposablesKt.readIndex(pageState) + 1);
            }
        }
        return Unit.INSTANCE;
    }
}
