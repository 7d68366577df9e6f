/*
 * Coroutine body that checks whether the current quiz's word index is present in a list state and
 * stores the Boolean outcome in a result state. It finishes in one step without suspending.
 */
package com.melsanix.voca.lockscreen;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.melsanix.data.study.Quiz;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuizAnswerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State listState;
    /**
     * Holds a Quiz or null, and its word_idx is the value looked up.
     */
    public final State quizState;
    public final MutableState resultState;

    public QuizAnswerCoroutine(MutableState mutableState, State state, State quizState, Continuation continuation) {
        super(2, continuation);
        this.resultState = mutableState;
        this.listState = state;
        this.quizState = quizState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuizAnswerCoroutine(this.resultState, this.listState, this.quizState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((QuizAnswerCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = (ArrayList) this.listState.getValue();
        boolean answered = false;
        // A null list skips the lookup, and the result becomes false.
        if (arrayList != null) {
            Quiz quiz = (Quiz) this.quizState.getValue();
            // A missing quiz or word index is searched for as null itself, not replaced by a
            // default. It matches only if the list holds a null element, so a list of [2, 5] with
            // no quiz gives false. With a quiz whose index is 5, the same list gives true.
            answered = CollectionsKt.contains(arrayList, quiz != null ? quiz.getWord_idx() : null);
        }
        this.resultState.setValue(Boolean.valueOf(answered));
        return Unit.INSTANCE;
    }
}
