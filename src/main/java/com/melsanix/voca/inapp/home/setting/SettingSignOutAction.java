package com.melsanix.voca.inapp.home.setting;

import android.content.Context;

import androidx.navigation.NavController;

import app.reminder.ReminderHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One-shot effect that restarts reminder work for the user, then sends them to the Login route.
 */
public final class SettingSignOutAction extends sg.i_2 implements Function2 {

    public final Context context;
    public final jh.i0_2 userInfo;
    public final NavController navController;

    public SettingSignOutAction(Context context, jh.i0_2 userInfo,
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
        return new SettingSignOutAction(context, userInfo, navController, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingSignOutAction) create((jh.i0_2) obj, (qg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final rg.a_2 coroutineSingletons = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(obj);
        // Runs before the null check, so reminder work is scheduled even without a NavController.
        ReminderHelper.startNotificationWork(context, userInfo);
        final NavController navController = this.navController;
        if (navController != null) {
            // NavOptionsBlock supplies this route's back-stack options. The sibling actions differ
            // only in this options object.
            navController.k("Login", NavOptionsBlock.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
