/*
 * Coroutine body that checks the drawer state and, when it holds a non-null DrawerValue, launches
 * a job in the given scope. That job calls OpenDrawerCoroutineKt.drawerOpenFunc with the
 * DrawerSwipeState. This body returns at once and leaves the launched job to run on its own.
 */
package com.melsanix.voca.lockscreen;

import androidx.compose.material.DrawerValue;
import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;
import app.data.serializer.DrawerStateValue;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawerOpenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DrawerSwipeState callbacks;
    public final State drawerState;
    /**
     * The scope the opening job is launched into. The job's lifetime depends on this scope, not on
     * the coroutine running this body.
     */
    public final CoroutineScope scope;

    public DrawerOpenCoroutine(CoroutineScope coroutineScope, State state, DrawerSwipeState drawerSwipeState, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.drawerState = state;
        this.callbacks = drawerSwipeState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all three captured values into a new instance for each continuation.
        return new DrawerOpenCoroutine(this.scope, this.drawerState, this.callbacks, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DrawerOpenCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state must hold a non-null DrawerStateValue wrapper. Only the DrawerValue inside it
        // is checked, and any non-null value qualifies.
        if (((DrawerValue) ((DrawerStateValue) this.drawerState.getValue()).getValue()) != null) {
            // Launching instead of calling drawerOpenFunc directly lets it suspend without holding
            // up this coroutine.
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> OpenDrawerCoroutineKt.drawerOpenFunc(this.callbacks, c));
        }
        return Unit.INSTANCE;
    }
}
