/*
 * Suspension state for PreferenceMapper.emit. Resuming stores the result, sets the sign bit of
 * label and calls emit again with null and this object so it continues where it stopped.
 */
package com.melsanix.voca.lockscreen;

import app.prefs.PreferenceMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StateEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * The mapper re-entered on every resume; it is fixed at construction.
     */
    public final PreferenceMapper mapper;

    public StateEmitContinuation(PreferenceMapper preferenceMapper, Continuation continuation) {
        super(continuation);
        this.mapper = preferenceMapper;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
