package com.melsanix.voca.inapp.post;

import androidx.navigation.NavController;

import continuation.Continuation2;
import app.helpers.CoroutineScope;
import intrinsics.CoroutineSingletons;
import result.ResultKt;
import suspending.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Single-step suspend block that calls NavController.l with "CashHistory"; it never suspends.
 */
public final class NavigateToCashHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController navController;

    public NavigateToCashHistoryCoroutine(NavController navController, Continuation2 continuation) {
        super(2, continuation);
        this.navController = navController;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new NavigateToCashHistoryCoroutine(this.navController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((NavigateToCashHistoryCoroutine) create((CoroutineScope) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in on resume.
        ResultKt.throwOnFailure(obj);
        NavController navController = this.navController;
        // A null controller makes the block a no-op instead of throwing.
        if (navController != null) {
            NavController.l(navController, "CashHistory", null, 6);
        }
        return Unit.INSTANCE;
    }
}
