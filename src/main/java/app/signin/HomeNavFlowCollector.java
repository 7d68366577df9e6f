/*
 * First stage of a two-step routing check. A null or empty string opens Signup/<to> at once.
 * Otherwise it collects the repository's study-word-average flow with a HomeNavCollector, which
 * picks Signup or Home from that flow's values. A suspension marker from collect is returned so
 * the caller suspends; any other outcome returns Unit.
 */
package app.signin;

import androidx.navigation.NavController;

import kotlin.Unit;

import app.prefs.UserRepository;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class HomeNavFlowCollector implements FlowCollector {
    public final String $to;
    public final UserRepository $userRepository;
    public final NavController $navController;

    public HomeNavFlowCollector(NavController navController, String str, UserRepository userRepository) {
        $navController = navController;
        $to = str;
        $userRepository = userRepository;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object result;
        String str = (String) obj;
        // An empty string counts the same as null.
        boolean isNull = str == null || str.length() == 0;
        NavController navController2 = $navController;
        if (isNull) {
            navController2.navigate("Signup/" + $to);
            return Unit.INSTANCE;
        }
        // The caller's continuation goes straight to collect, so this emit does not return Unit
        // until the inner collection ends.
        Object objCollect = $userRepository.getStudyWordAverageFlow().collect(new HomeNavCollector(navController2, $to), continuation);
        if (objCollect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = objCollect;
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
