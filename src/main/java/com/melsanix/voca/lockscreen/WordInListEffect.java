/*
 * Suspend block with the same body as WordInListCheck. It writes into $wordInList$delegate whether
 * $word's word_idx is among $wordIds, reading the captured values once per run without suspending.
 * invoke runs a fresh copy from create and returns Unit whatever the body returns.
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

public final class WordInListEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudyWordItem $word;
    public final ArrayList $wordIds;
    public final MutableState $wordInList$delegate;

    /**
     * The state, list and word are fixed when built, and create reuses them unchanged for every
     * new instance.
     */
    public WordInListEffect(MutableState mutableState, ArrayList list, StudyWordItem studyWordItem, Continuation continuation) {
        super(2, continuation);
        this.$wordInList$delegate = mutableState;
        this.$wordIds = list;
        this.$word = studyWordItem;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        return new WordInListEffect(this.$wordInList$delegate, this.$wordIds, this.$word, continuation);
    }

    @Override
    @Nullable
    public final Object invoke(Object obj, Object obj2) {
        WordInListEffect wordInListEffect = (WordInListEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        wordInListEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StudyWordItem studyWordItem = this.$word;
        // A null word looks up null. Example: $wordIds [5, 12] with a null word gives false, and
        // with word_idx 5 gives true.
        this.$wordInList$delegate.setValue(Boolean.valueOf(CollectionsKt.contains(this.$wordIds, studyWordItem != null ? studyWordItem.getWord_idx() : null)));
        return Unit.INSTANCE;
    }
}
