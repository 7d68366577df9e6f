/*
 * Takes a Pair whose second element is a SpeechRequestKey, finds the study word that key refers
 * to, and moves the view model's saved tab index to that word's position in the list. create
 * stores the pair in a field for invokeSuspend to read. invoke runs the body at once and returns
 * Unit. Nothing is written when the key, its unit key or a matching word is missing.
 */
package com.melsanix.voca.lockscreen;

import app.speech.SpeechRequestKey;

import com.melsanix.data.study.StudyWordItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuizIndexSync extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only through create; invokeSuspend casts it to Pair, so it must hold one.
     */
    public Object pair;
    public final LockscreenViewModel viewModel;
    public final List<StudyWordItem> words;

    public QuizIndexSync(List list, LockscreenViewModel lockscreenViewModel, Continuation continuation) {
        super(2, continuation);
        this.words = list;
        this.viewModel = lockscreenViewModel;
    }

    @Override
    @NotNull
    public Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        QuizIndexSync quizIndexSync = new QuizIndexSync(this.words, this.viewModel, continuation);
        quizIndexSync.pair = obj;
        return quizIndexSync;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QuizIndexSync quizIndexSync = (QuizIndexSync) create((Pair) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        quizIndexSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SpeechRequestKey speechRequestKey = (SpeechRequestKey) ((Pair) this.pair).getSecond();
        Object obj2 = speechRequestKey != null ? speechRequestKey.getUnitKey() : null;
        // A null key, or a unit key that is not a String, leaves obj2 null, so wordIdx ends up
        // null.
        if (!(obj2 instanceof String)) {
            obj2 = null;
        }
        // The key's leading number is the word index; any "_suffix" is stripped first
        Integer wordIdx = obj2 != null ? StringsKt.toIntOrNull(new Regex("_\\w+").replace((String) obj2, "")) : null;
        // Example: unit key "42_en" becomes "42" and wordIdx 42, while "word" has no leading
        // number and gives null.
        List<StudyWordItem> list = this.words;
        LockscreenViewModel lockscreenViewModel = this.viewModel;
        Iterable iterable = list;
        // Collects each item's word_idx in list order, so a position here is the item's position
        // in words.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            StudyWordItem studyWordItem = (StudyWordItem) it.next();
            arrayList.add(studyWordItem.getWord_idx());
        }
        // Example: word_idx values [7, 42, 9] with wordIdx 42 give 1. With duplicates the first
        // position wins. A null wordIdx matches only an item whose word_idx is itself null. -1
        // leaves the tab unchanged.
        int indexOf = arrayList.indexOf(wordIdx);
        if (indexOf >= 0) {
            lockscreenViewModel.getSavedTabIndexState().setValue(Integer.valueOf(indexOf));
        }
        return Unit.INSTANCE;
    }
}
