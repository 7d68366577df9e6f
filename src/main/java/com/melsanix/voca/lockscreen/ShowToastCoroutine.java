/*
 * Coroutine body that shows a short Toast with the message currently held in a String state, and
 * does nothing when that message is null.
 */
package com.melsanix.voca.lockscreen;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    /**
     * Read when the coroutine runs, so the toast shows the latest message rather than one captured
     * when the coroutine was made.
     */
    public final State messageState;

    public ShowToastCoroutine(State state, Context context, Continuation continuation) {
        super(2, continuation);
        this.messageState = state;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowToastCoroutine(this.messageState, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowToastCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.messageState.getValue();
        // A null message skips the toast entirely.
        if (str != null) {
            // Duration 0 is Toast.LENGTH_SHORT. Toast.makeText needs a thread with a Looper, so
            // this body must be dispatched on such a thread, for example the main thread.
            Toast.makeText(this.context, str, 0).show();
        }
        return Unit.INSTANCE;
    }
}
