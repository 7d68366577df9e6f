/*
 * Suspend block that sets matchState to whether the current quiz's word index appears in the word
 * list held by wordsState. A null list gives false. A null quiz makes the search look for null.
 * Each run reads both states once and does not suspend.
 */
package com.melsanix.voca.lockscreen;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.melsanix.data.study.Quiz;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuizMatchEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState matchState;
    public final State quizState;
    public final State wordsState;

    /**
     * The constructor order is match state, words state, quiz state, and create passes them back
     * in that same order.
     */
    public QuizMatchEffect(MutableState mutableState, State state, State state2, Continuation continuation) {
        super(2, continuation);
        this.matchState = mutableState;
        this.wordsState = state;
        this.quizState = state2;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        State state = this.wordsState;
        State state2 = this.quizState;
        return new QuizMatchEffect(this.matchState, state, state2, continuation);
    }

    @Override
    @Nullable
    public final Object invoke(Object obj, Object obj2) {
        QuizMatchEffect quizMatchEffect = (QuizMatchEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        quizMatchEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        Boolean bool;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast requires the words state to hold an ArrayList or null; any other list type
        // throws ClassCastException.
        ArrayList arrayList = (ArrayList) this.wordsState.getValue();
        if (arrayList != null) {
            Quiz quiz = (Quiz) this.quizState.getValue();
            // Example: list [3, 8] and a quiz with word_idx 8 give true. A null quiz gives true
            // only if the list holds null.
            bool = Boolean.valueOf(CollectionsKt.contains(arrayList, quiz != null ? quiz.getWord_idx() : null));
        } else {
            bool = Boolean.FALSE;
        }
        this.matchState.setValue(bool);
        return Unit.INSTANCE;
    }
}
