/*
 * Coroutine body that applies the float held in fontSizeState to two global settings, the static
 * TtsManager.speed and ScaleManager's global scale, finishing without suspending.
 */
package com.melsanix.voca.inapp.home.setting;

import androidx.compose.runtime.State;

import app.animation.ScaleManager;
import app.flow.collect.TtsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingFontSizeEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final State fontSizeState;

    public SettingFontSizeEffect(State fontSizeState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fontSizeState = fontSizeState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SettingFontSizeEffect(fontSizeState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingFontSizeEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        final Float font = (Float) fontSizeState.getValue();
        // A null value changes nothing, so both settings keep their earlier values.
        if (font != null) {
            // The same number goes to both: a value of 1.2 sets speed to 1.2 and the global scale
            // to 1.2.
            float font2 = font.floatValue();
            // A static field, so the value is shared process-wide and outlives this effect.
            TtsManager.speed = font2;
            ScaleManager.INSTANCE.setGlobalScale(font2);
        }
        return Unit.INSTANCE;
    }
}
