package app.lanrerix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.study.serializers.BookmarkWords;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that copies the bookmark total from countSource into count each time it runs,
 * writing 0 when the source holds no BookmarkWords or the total is absent.
 */
public final class CountSyncCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final State countSource;
    public final MutableState count;

    public CountSyncCollector(MutableState count, State countSource, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.count = count;
        this.countSource = countSource;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Every launch gets a new instance that shares the same two state objects but has its own
        // continuation.
        State state = this.countSource;
        return new CountSyncCollector(this.count, state, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CountSyncCollector) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        // Starting at 0 means a null BookmarkWords and a null total both leave count at 0; for
        // example, a total of 12 writes 12, and a missing source writes 0.
        int total = 0;
        Object bookmarkWords = this.countSource.getValue();
        BookmarkWords words = (BookmarkWords) bookmarkWords;
        if (words != null && words.getAll_word_bookmarks_total() != null) {
            total = words.getAll_word_bookmarks_total();
        }
        // count always receives an Integer, never null, after this runs.
        this.count.setValue(Integer.valueOf(total));
        return Unit.INSTANCE;
    }
}
