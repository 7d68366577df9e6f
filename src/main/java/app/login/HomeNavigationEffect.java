/*
 * A coroutine body that runs one navigation step. When openHome is set, it navigates to the "Home"
 * route with options from NavOptionsDispatcher; otherwise it hands the controller and stored route
 * to the permission-check navigation. create copies the three captured values into a fresh
 * instance bound to the new continuation, and invoke builds that instance and runs invokeSuspend
 * with Unit. Nothing here suspends, so the body finishes in one pass.
 */
package app.login;

import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;
import app.home.NavOptionsDispatcher;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class HomeNavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean openHome;
    public final NavController navController;
    public final String route;

    public HomeNavigationEffect(boolean z, NavController navController, String str, Continuation continuation) {
        super(2, continuation);
        this.openHome = z;
        this.navController = navController;
        this.route = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NavController navController = this.navController;
        String str = this.route;
        return new HomeNavigationEffect(this.openHome, navController, str, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HomeNavigationEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any navigation happens.
        ResultKt.throwOnFailure(obj);
        boolean z = this.openHome;
        NavController navController = this.navController;
        if (z) {
            // A null controller makes the Home branch do nothing.
            if (navController != null) {
                navController.navigate("Home", new NavOptionsDispatcher(navController, 2));
            }
        } else {
            // The stored route is used only in this branch.
            LoginScreenKtKt.navigateToPermissionCheck(navController, this.route);
        }
        return Unit.INSTANCE;
    }
}
