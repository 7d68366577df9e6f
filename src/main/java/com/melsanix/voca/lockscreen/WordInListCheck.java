/*
 * Suspend block that sets $wordInList$delegate to whether $word's word_idx appears in $wordIds. A
 * null word makes it search for null, so the result is then true only when the list itself holds
 * null. It reads the captured values once and does not suspend, and invoke builds a fresh copy
 * through create and runs it.
 */
package com.melsanix.voca.lockscreen;

import androidx.compose.runtime.MutableState;

import com.melsanix.data.study.StudyWordItem;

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

public final class WordInListCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudyWordItem $word;
    public final ArrayList $wordIds;
    public final MutableState $wordInList$delegate;

    /**
     * create passes along the same list reference, so each run sees the list's contents as they
     * are at that moment.
     */
    public WordInListCheck(MutableState mutableState, ArrayList list, StudyWordItem studyWordItem, Continuation continuation) {
        super(2, continuation);
        this.$wordInList$delegate = mutableState;
        this.$wordIds = list;
        this.$word = studyWordItem;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        return new WordInListCheck(this.$wordInList$delegate, this.$wordIds, this.$word, continuation);
    }

    @Override
    @Nullable
    public final Object invoke(Object obj, Object obj2) {
        WordInListCheck wordInListCheck = (WordInListCheck) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        wordInListCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StudyWordItem studyWordItem = this.$word;
        // contains compares with equals. Example: $wordIds [5, 12] and a word with word_idx 12
        // give true, while word_idx 13 gives false.
        this.$wordInList$delegate.setValue(Boolean.valueOf(CollectionsKt.contains(this.$wordIds, studyWordItem != null ? studyWordItem.getWord_idx() : null)));
        return Unit.INSTANCE;
    }
}
