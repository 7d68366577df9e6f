/*
 * Coroutine body that navigates to the "Home" route once the observed user state holds a non-null
 * UserInfo. create copies the captured state and controller into a fresh instance for each run,
 * and invoke builds one and runs it with Unit. invokeSuspend makes a single check and has no
 * suspension point, so each run finishes at once.
 */
package app.nav;

import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import app.home.NavOptionsDispatcher;

import com.melsanix.data.auth.UserInfo;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HomeNavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController navController;
    public final State userState;

    public HomeNavigationEffect(State state, NavController navController, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2, whose arguments are the scope and the continuation.
        super(2, continuation);
        this.userState = state;
        this.navController = navController;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HomeNavigationEffect(this.userState, this.navController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast but not kept; only the captured state and controller are used.
        return ((HomeNavigationEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        // Once a user is known, move on to the home screen.
        if (((UserInfo) this.userState.getValue()) != null) {
            NavController navController = this.navController;
            // With a null controller navigation is skipped and the run still returns Unit.
            if (navController != null) {
                // The options builder gets the same controller that performs the navigation.
                navController.navigate("Home", new NavOptionsDispatcher(navController, 12));
            }
        }
        // When the user is null nothing happens, and this run does not check again; only a new
        // launch rereads the state.
        return Unit.INSTANCE;
    }
}
