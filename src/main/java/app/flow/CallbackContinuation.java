/*
 * A continuation that resumes SuspendCatching.runSuspendCatching with itself, keeping the resumed
 * value and a state label.
 */
package app.flow;

import kotlin.jvm.functions.Function1;

import kotlin.Result;

public final class CallbackContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Function1 callback;

   public Object result;

   public int label;

   @Override
   public final Object invokeSuspend(Object value) {
      // The sign bit in label marks this as a resumption before re-entering; a suspended marker is
      // passed up unchanged, and any other outcome is boxed through ResultBox.
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      Object outcome = SuspendCatching.INSTANCE.runSuspendCatching(null, null, this);
      if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }
      return app.coroutine.ResultBox.box(outcome);
   }

   protected CallbackContinuation() {
      super(null);
   }
}
