package app.nav;

import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import app.home.NavOptionsDispatcher;

import com.melsanix.data.auth.UserInfo;

import app.helpers.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mg.n_2;

import sg.i_2;

/**
 * This effect checks the user state once per run. create builds a fresh instance for each launch,
 * carrying over the same state and controller.
 */
public final class HomeNavigationEffect extends i_2 implements Function2 {
    public final NavController navController;
    public final State userState;

    public HomeNavigationEffect(State state, NavController navController, qg.a_2 continuation) {
        super(2, continuation);
        this.userState = state;
        this.navController = navController;
    }

    @Override
    public final qg.a_2 create(Object obj, qg.a_2 continuation) {
        return new HomeNavigationEffect(this.userState, this.navController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeNavigationEffect) create((i0_2) obj, (qg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rg.a_2 coroutineSingletons = rg.a_2.COROUTINE_SUSPENDED;
        n_2.b(obj);
        // Once a user is known, move on to the home screen.
        if (((UserInfo) this.userState.getValue()) != null) {
            NavController navController = this.navController;
            // A null controller makes this a no-op, even when a user is present.
            if (navController != null) {
                navController.k("Home", new NavOptionsDispatcher(navController, 12));
            }
        }
        return Unit.INSTANCE;
    }
}
