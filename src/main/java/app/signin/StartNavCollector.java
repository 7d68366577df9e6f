/*
 * Routes on each string it receives: a non-empty value opens the Signup route for the stored
 * destination, while null or empty opens Home with a NavOptionsDispatcher built with 7.
 */
package app.signin;

import androidx.navigation.NavController;

import app.home.NavOptionsDispatcher;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class StartNavCollector implements FlowCollector {
    public final NavController $navController;
    public final String $to;

    public StartNavCollector(NavController navController, String str) {
        $navController = navController;
        $to = str;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        String str = (String) obj;
        // An empty string counts the same as null.
        boolean isNull = str == null || str.length() == 0;
        NavController navController = $navController;
        if (!isNull) {
            // For example, $to = "quiz" gives the route "Signup/quiz".
            navController.navigate("Signup/" + $to);
        } else {
            navController.navigate("Home", new NavOptionsDispatcher(navController, 7));
        }
        return Unit.INSTANCE;
    }
}
