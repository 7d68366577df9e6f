/*
 * Coroutine body that copies the user's word category from userCategoryState into two mutable
 * states, selectedItemState and then secondaryItemState. create makes a fresh instance over the
 * same three states and invoke runs it once with Unit; the body finishes without suspending.
 */
package com.melsanix.voca.inapp.home.setting;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.melsanix.data.auth.UserCategory;
import com.melsanix.data.auth.WordCategoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingCategorySyncEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final State userCategoryState;
    public final MutableState selectedItemState;
    public final MutableState secondaryItemState;

    public SettingCategorySyncEffect(State userCategoryState, MutableState selectedItemState, MutableState secondaryItemState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.userCategoryState = userCategoryState;
        this.selectedItemState = selectedItemState;
        this.secondaryItemState = secondaryItemState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        final MutableState selectedItemState = this.selectedItemState;
        // The local name differs from the field, but it is the secondary state passed on
        // unchanged.
        final MutableState longCategoryState = this.secondaryItemState;
        return new SettingCategorySyncEffect(userCategoryState, selectedItemState, longCategoryState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingCategorySyncEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before either state is written.
        kotlin.ResultKt.throwOnFailure(obj);
        // With no UserCategory loaded, both targets are set to null rather than left as they were.
        final UserCategory userCategory = (UserCategory) userCategoryState.getValue();
        final WordCategoryItem userWordCategory = userCategory != null ? userCategory.getUser_word_category() : null;
        selectedItemState.setValue(userWordCategory);
        // The state is read again instead of reusing userWordCategory, so the second target gets
        // user_word_category of whatever value the state holds at this read.
        final UserCategory userCategory2 = (UserCategory) userCategoryState.getValue();
        final WordCategoryItem userWordCategory2 = userCategory2 != null ? userCategory2.getUser_word_category() : null;
        secondaryItemState.setValue(userWordCategory2);
        return Unit.INSTANCE;
    }
}
