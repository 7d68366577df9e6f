package app.lanrerix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.study.serializers.BookmarkWords;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Mirrors the bookmark total from countSource into count.
 */
public final class CountSyncCollector extends sg.i_2 implements Function2 {
    public final State countSource;
    public final MutableState count;

    public CountSyncCollector(MutableState count, State countSource, qg.a_2 continuation) {
        super(2, continuation);
        this.count = count;
        this.countSource = countSource;
    }

    @Override
    public final qg.a_2 create(Object obj, qg.a_2 continuation) {
        State state = this.countSource;
        return new CountSyncCollector(this.count, state, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CountSyncCollector) create((jh.i0_2) p1, (qg.a_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rg.a_2 coroutineSingletons = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(result);

        int total = 0;
        Object bookmarkWords = this.countSource.getValue();
        BookmarkWords words = (BookmarkWords) bookmarkWords;
        // A null BookmarkWords or null bookmarkTotal both write 0, so count never keeps an earlier
        // value.
        if (words != null && words.bookmarkTotal != null) {
            // Unboxing happens only after the null check above.
            total = words.bookmarkTotal;
        }
        this.count.setValue(Integer.valueOf(total));
        return Unit.INSTANCE;
    }
}
