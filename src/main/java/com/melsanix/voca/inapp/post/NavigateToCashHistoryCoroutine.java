/*
 * Coroutine body that navigates a NavController to the "CashHistory" route in a single step and
 * finishes without suspending.
 */
package com.melsanix.voca.inapp.post;

import androidx.navigation.NavController;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigateToCashHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController navController;

    public NavigateToCashHistoryCoroutine(NavController navController, Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance for each new continuation and carries over the same
        // NavController. invoke then runs that instance at once through invokeSuspend.
        return new NavigateToCashHistoryCoroutine(this.navController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((NavigateToCashHistoryCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any navigation
        // happens.
        ResultKt.throwOnFailure(obj);
        NavController navController = this.navController;
        // A null controller makes the run a no-op, but the coroutine still completes with Unit.
        if (navController != null) {
            navController.navigate("CashHistory");
        }
        return Unit.INSTANCE;
    }
}
