/*
 * One-shot coroutine body that acts on the benefit event held in a drawer state: a navigate event
 * moves the NavController to its target, a link event opens its URI with an ACTION_VIEW intent
 * and, for a reward link, stores its reward info in selectedState. create copies the captured
 * states into a fresh instance, and invoke runs that instance once with Unit. Exceptions raised
 * while acting become a failure toast through the ToastHelper held in messageHolder.
 */
package com.melsanix.voca.inapp.benefit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import app.data.serializer.DrawerStateValue;
import app.toast.ToastHelper;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BenefitNavigationEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController navController;
    public final Context context;
    public final State eventState;
    public final MutableState selectedState;
    public final MutableState messageHolder;

    public BenefitNavigationEffect(NavController navController, Context context,
                                   State eventState, MutableState selectedState, MutableState messageHolder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
        this.context = context;
        this.eventState = eventState;
        this.selectedState = selectedState;
        this.messageHolder = messageHolder;
    }

    /**
     * Starts the activity unless the intent is null; the caller here always passes a freshly built
     * intent.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, android.content.Intent intent) {
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The scope argument is ignored; only the captured fields and the new continuation carry
        // over.
        return new BenefitNavigationEffect(navController, context, eventState, selectedState, messageHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BenefitNavigationEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final Context context = this.context;
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this run was started with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        DrawerStateValue drawerStateValue = (DrawerStateValue) eventState.getValue();
        // With no drawer state there is no event, so neither branch matches and nothing happens.
        // A state already handled (the page marks it once acted on) is no event either.
        final BenefitEvent event = drawerStateValue != null && !drawerStateValue.getHandled() ? (BenefitEvent) drawerStateValue.getValue() : null;
        try {
            if (event instanceof NavigateEvent) {
                final NavController navController = this.navController;
                // A null controller skips navigation silently, with no toast.
                if (navController != null) {
                    navController.navigate(((NavigateEvent) event).getNav());
                }
            } else if (event instanceof LinkEvent) {
                final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(((LinkEvent) event).getLink()));
                // Intent.FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_SINGLE_TOP; NEW_TASK
                // lets startActivity run from a Context that is not an Activity.
                intent.setFlags(268435456 | 536870912);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
                // Reached only inside the LinkEvent branch and only after startActivity returned,
                // so a failed launch leaves selectedState unchanged.
                if (event instanceof RewardLinkEvent) {
                    selectedState.setValue(((RewardLinkEvent) event).getRewardInfo());
                }
            }
        } catch (Exception e) {
            ((ToastHelper) messageHolder.getValue()).showToastFromResource(context, com.melsanix.voca.R.string.common_request_fail_message);
        }
        return Unit.INSTANCE;
    }
}
