/*
 * Coroutine body that triggers category loading on a SettingViewModel: it starts the category list
 * load only while categoryState holds no value, and starts the user category load on every run.
 * Both jobs are launched in the view model's scope, so they live under its lifetime rather than
 * this effect's, and the body returns without waiting for either.
 */
package com.melsanix.voca.inapp.home.setting;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import com.melsanix.data.study.CategoryList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingCategoryLoadEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingViewModel viewModel;
    public final State categoryState;

    public SettingCategoryLoadEffect(SettingViewModel viewModel, State categoryState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.categoryState = categoryState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SettingCategoryLoadEffect(viewModel, categoryState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingCategoryLoadEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        final CategoryList categoryList = (CategoryList) categoryState.getValue();
        final SettingViewModel settingViewModel = viewModel;
        // A list already present is not reloaded; on a second run after the list arrived, only
        // LoadUserCategorySuspend is launched.
        if (categoryList == null) {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(settingViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCategoryListSuspend(settingViewModel));
        }
        // Launched on every run whatever categoryState holds; nothing here waits for the list load
        // to finish before this one starts.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(settingViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadUserCategorySuspend(settingViewModel));
        return Unit.INSTANCE;
    }
}
