/*
 * Suspend block that passes a visibility flag, a selected index and the LockscreenDeps bundle to
 * TensorUtils.maybeLoadRewardAd once per run. create stores the scope it is given, and invoke runs
 * the body at once and returns Unit. Every state is read inside the try, so failures there, bad
 * casts included, are caught and the block still returns Unit.
 */
package com.melsanix.voca.lockscreen;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ops.TensorUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VisibilityEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MutableState uiState$delegate;
    public final State visible$delegate;
    public final State selectedIndex$delegate;

    /**
     * The parameter order differs from the field order: the UI state comes first here but last
     * among the fields, and create passes them back in constructor order.
     */
    public VisibilityEffect(MutableState mutableState, State state, State state2, Continuation continuation) {
        super(2, continuation);
        this.visible$delegate = state;
        this.selectedIndex$delegate = state2;
        this.uiState$delegate = mutableState;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        VisibilityEffect visibilityEffect = new VisibilityEffect(this.uiState$delegate, this.visible$delegate, this.selectedIndex$delegate, continuation);
        visibilityEffect.scope = obj;
        return visibilityEffect;
    }

    @Override
    @Nullable
    public final Object invoke(Object obj, Object obj2) {
        VisibilityEffect visibilityEffect = (VisibilityEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        visibilityEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        State state = this.visible$delegate;
        State state2 = this.selectedIndex$delegate;
        State state3 = this.uiState$delegate;
        // Any failure of the handler is caught and discarded
        try {
            Result.Companion resultCompanion = Result.Companion;
            boolean booleanValue = ((Boolean) state.getValue()).booleanValue();
            Integer num = (Integer) state2.getValue();
            // A null selected index is passed as 0, so index 0 and no selection look the same to
            // the callee. A null visibility value throws inside the try and is caught.
            TensorUtils.maybeLoadRewardAd(booleanValue, num != null ? num.intValue() : 0, (LockscreenDeps) state3.getValue());
            return Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion resultCompanion2 = Result.Companion;
            // Both paths return Unit, so the caller never sees whether maybeLoadRewardAd
            // succeeded.
            ResultKt.createFailure(th);
            return Unit.INSTANCE;
        }
    }
}
