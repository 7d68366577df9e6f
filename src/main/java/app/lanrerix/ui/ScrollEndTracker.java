package app.lanrerix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body run with an item index that raises a load request when the index comes near the
 * end of the item list. It acts only while isLoading and reachedEnd are false, hasItems is true
 * and the index is non-null; it then sets reachedEnd and increments loadCount. Because it sets
 * reachedEnd itself, later indices are ignored until reachedEnd is set back to false.
 */
public final class ScrollEndTracker extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object index;
    public final MutableState isLoading;
    public final MutableState reachedEnd;
    public final State hasItems;
    public final State items;
    public final MutableState loadCount;

    public ScrollEndTracker(MutableState isLoading, MutableState reachedEnd, State hasItems, State items, MutableState loadCount, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.isLoading = isLoading;
        this.reachedEnd = reachedEnd;
        this.hasItems = hasItems;
        this.items = items;
        this.loadCount = loadCount;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        MutableState loadingState = this.isLoading;
        MutableState endState = this.reachedEnd;
        ScrollEndTracker tracker = new ScrollEndTracker(loadingState, endState, this.hasItems, this.items, this.loadCount, continuation);
        // The index passed to create is stored per instance, so each run compares the index it was
        // launched with.
        tracker.index = obj;
        return tracker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ScrollEndTracker) create((Integer) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        Integer i = (Integer) this.index;
        if (!((Boolean) this.isLoading.getValue()).booleanValue() && !((Boolean) this.reachedEnd.getValue()).booleanValue() && ((Boolean) this.hasItems.getValue()).booleanValue() && i != null) {
            int intValue = i;
            // A null list counts as size 0, which makes the threshold -10, so any non-negative
            // index then passes.
            int size = 0;
            ArrayList arrayList = (ArrayList) this.items.getValue();
            if (arrayList != null) {
                size = arrayList.size();
            }
            // Within the last 10 items: mark the end as reached and bump the load counter.
            if (intValue >= size - 10) {
                // Example: with 25 items the threshold is 15, so index 14 does nothing, while
                // index 15 sets reachedEnd and raises loadCount from, say, 2 to 3.
                this.reachedEnd.setValue(Boolean.TRUE);
                MutableState mutableState = this.loadCount;
                mutableState.setValue(Integer.valueOf(((Integer) mutableState.getValue()) + 1));
            }
        }
        return Unit.INSTANCE;
    }
}
