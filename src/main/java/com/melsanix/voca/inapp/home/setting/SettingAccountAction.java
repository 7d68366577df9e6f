/*
 * Coroutine body that starts notification work and then sends the NavController to the "Login"
 * route with SingleTopNavOptions.INSTANCE. create builds a fresh copy over the same context, scope
 * and controller, and invoke runs it once with Unit; the body finishes without suspending.
 */
package com.melsanix.voca.inapp.home.setting;

import android.content.Context;

import androidx.navigation.NavController;

import app.reminder.ReminderHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingAccountAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final kotlinx.coroutines.CoroutineScope userInfo;
    public final NavController navController;

    public SettingAccountAction(Context context, kotlinx.coroutines.CoroutineScope userInfo,
                                NavController navController, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.userInfo = userInfo;
        this.navController = navController;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        final kotlinx.coroutines.CoroutineScope userInfo = this.userInfo;
        final NavController navController = this.navController;
        return new SettingAccountAction(context, userInfo, navController, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingAccountAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result before any side effect runs.
        kotlin.ResultKt.throwOnFailure(obj);
        // Runs first on every run, even when navController is null; the CoroutineScope field named
        // userInfo is handed over as the second argument.
        ReminderHelper.startNotificationWork(context, userInfo);
        final NavController navController = this.navController;
        // Without a controller the work is still started but no navigation happens.
        if (navController != null) {
            navController.navigate("Login", SingleTopNavOptions.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
