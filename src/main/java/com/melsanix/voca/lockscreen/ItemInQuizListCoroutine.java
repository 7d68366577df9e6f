/*
 * Coroutine body that checks whether a study word's index is in a list held by a Compose state,
 * then writes the answer as a Boolean into another state. It runs to completion in one step
 * without suspending.
 */
package com.melsanix.voca.lockscreen;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.melsanix.data.study.StudyWordItem;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemInQuizListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudyWordItem item;
    public final State listState;
    /**
     * Takes the membership result on every run, and false whenever the list is null.
     */
    public final MutableState resultState;

    public ItemInQuizListCoroutine(MutableState mutableState, StudyWordItem studyWordItem, State state, Continuation continuation) {
        super(2, continuation);
        this.resultState = mutableState;
        this.item = studyWordItem;
        this.listState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ItemInQuizListCoroutine(this.resultState, this.item, this.listState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ItemInQuizListCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null list leaves contained at false, so the result state is set to false rather than
        // left holding an old value.
        ArrayList arrayList = (ArrayList) this.listState.getValue();
        boolean contained = false;
        if (arrayList != null) {
            // A missing item or word index counts as index 0
            Integer wordIdx = this.item != null ? this.item.getWord_idx() : null;
            // contains compares with equals, so a newly made Integer still matches an equal entry.
            // For example, with list [3, 7], word index 7 gives true and word index 5 gives false.
            contained = arrayList.contains(new Integer(wordIdx != null ? wordIdx : 0));
        }
        // The result state is written even when the value has not changed. Any observers decide
        // for themselves whether that counts as a change.
        this.resultState.setValue(Boolean.valueOf(contained));
        return Unit.INSTANCE;
    }
}
