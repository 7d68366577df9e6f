/*
 * Coroutine body that logs one analytics event built from a captured index and banner-click flag,
 * and finishes without suspending. create and invoke each make a fresh copy holding those two
 * values before invokeSuspend runs.
 */
package app.adbanner;

import app.share.AnalyticsLogger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

public final class LaunchEffectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean $bannerClick;

    public final int $index2;

    public LaunchEffectCoroutine(int i, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$index2 = i;
        this.$bannerClick = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchEffectCoroutine(this.$index2, this.$bannerClick, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is only cast, not used; each call runs on its own copy, so the same
        // lambda can be started again.
        return ((LaunchEffectCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result; otherwise that value is ignored.
        ResultKt.throwOnFailure(obj);
        AnalyticsLogger.log(AnalyticsKt.getAnalytics(Firebase.INSTANCE), new ClickOpenAnalyticsLambda(this.$index2, this.$bannerClick));
        return Unit.INSTANCE;
    }
}
