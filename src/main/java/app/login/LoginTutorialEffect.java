/*
 * A coroutine body that starts loading tutorial data when none is present and then cancels every
 * reminder alarm for the given context. create rebuilds the lambda with the same view model,
 * context and state for a new continuation, and invoke runs that copy with Unit. Nothing here
 * suspends, so the body finishes in one call.
 */
package app.login;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;
import app.reminder.ReminderHelper;

import com.melsanix.data.TutorialCash;
import com.melsanix.voca.inapp.login.LoginViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import kotlin.ResultKt;

public final class LoginTutorialEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final State<TutorialCash> tutorialState;
    public final LoginViewModel viewModel;

    public LoginTutorialEffect(LoginViewModel loginViewModel, Context context, State<TutorialCash> state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = loginViewModel;
        this.context = context;
        this.tutorialState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoginViewModel loginViewModel = this.viewModel;
        Context context = this.context;
        State<TutorialCash> state = this.tutorialState;
        return new LoginTutorialEffect(loginViewModel, context, state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoginTutorialEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only a null value triggers the load; once the state holds data, later runs skip it.
        if (this.tutorialState.getValue() == null) {
            LoginViewModel loginViewModel = this.viewModel;
            // The load is launched in the view model's scope with an empty context and default
            // start, and is not awaited, so alarm cancelling below does not wait for it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> LoginTokenSubmitterKt.loadTutorialCash(loginViewModel, c));
        }
        // Runs whether or not the load was started.
        ReminderHelper.INSTANCE.cancelAllAlarms(this.context);
        return Unit.INSTANCE;
    }
}
