package app.lanrerix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.study.serializers.WrongWord;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that sets containsResult to whether the word index of the WrongWord item appears
 * in the list held by ids; a null list gives false. It reads ids once per run, so the result
 * reflects the list at that moment.
 */
public final class SelectionContainsCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState containsResult;
    public final WrongWord item;
    public final State ids;

    public SelectionContainsCollector(MutableState mutableState, WrongWord wrongWord, State state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.containsResult = mutableState;
        this.item = wrongWord;
        this.ids = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        WrongWord word = this.item;
        State state = this.ids;
        // Each launch gets a new instance sharing the same item and states, with its own
        // continuation.
        return new SelectionContainsCollector(this.containsResult, word, state, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SelectionContainsCollector) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        boolean lastInSelection = false;
        ArrayList list = (ArrayList) this.ids.getValue();
        if (list != null) {
            int containsWordIdx = item.getWordIdx();
            // contains compares with equals, so the boxed index matches Integer elements by value;
            // for example, the list [3, 7] gives true for word index 7 and false for index 5.
            lastInSelection = list.contains(Integer.valueOf(containsWordIdx));
        }
        this.containsResult.setValue(Boolean.valueOf(lastInSelection));
        return Unit.INSTANCE;
    }
}
