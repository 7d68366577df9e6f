package com.melsanix.voca.inapp.home.setting;

import android.content.Context;

import androidx.navigation.NavController;

import app.reminder.ReminderHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One-shot effect that restarts reminder work for the user, then sends them to the Login route.
 */
public final class SettingLoginRedirectAction extends sg.i_2 implements Function2 {

    public final Context context;
    public final jh.i0_2 userInfo;
    public final NavController navController;

    public SettingLoginRedirectAction(Context context, jh.i0_2 userInfo,
                                      NavController navController, qg.a_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.userInfo = userInfo;
        this.navController = navController;
    }

    @Override
    public final qg.a_2 create(Object obj, qg.a_2 continuation) {
        final jh.i0_2 userInfo = this.userInfo;
        final NavController navController = this.navController;
        return new SettingLoginRedirectAction(context, userInfo, navController, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingLoginRedirectAction) create((jh.i0_2) obj, (qg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final rg.a_2 coroutineSingletons = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(obj);
        // Runs before the null check, so reminder work is scheduled even when no NavController
        // exists.
        ReminderHelper.startNotificationWork(context, userInfo);
        final NavController navController = this.navController;
        if (navController != null) {
            // NavigateOptionsLambda supplies the back-stack options. Swapping it changes only how
            // Login is pushed.
            navController.k("Login", NavigateOptionsLambda.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
