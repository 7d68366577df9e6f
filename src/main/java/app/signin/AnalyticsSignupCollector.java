package app.signin;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class AnalyticsSignupCollector implements FlowCollector {
    public final Context $context;
    public final State $snsState;
    public final NavController $navController;

    public AnalyticsSignupCollector(NavController navController, Context context, State state) {
        $navController = navController;
        $context = context;
        $snsState = state;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        String str = (String) obj;
        // Null and empty strings are treated the same.
        boolean isEmpty = str == null || str.length() == 0;
        NavController navController = $navController;
        // Only the empty case logs sign_up_complete; a non-empty value just calls popBackStack() on the
        // controller.
        if (isEmpty) {
            if (navController != null) {
                navController.navigate("StudyCategorySetting");
            }
            // The event is logged even when navController is null; the map stays empty unless
            // the state holds a value.
            HashMap mapOf = new HashMap();
            State state = $snsState;
            if (state.getValue() != null) {
                String value = (String) state.getValue();
                // A null state value is sent as "" rather than leaving the key out.
                if (value == null) {
                    value = "";
                }
                mapOf.put("sns", value);
            }
            AppsFlyerLib.getInstance().logEvent($context, "sign_up_complete", mapOf);
        } else if (navController != null) {
            navController.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
