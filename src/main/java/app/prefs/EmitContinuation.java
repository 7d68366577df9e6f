/*
 * Holds the suspended state of LockscreenFlowCollector.emit. When resumed, it saves the awaited
 * value in result, marks label, and calls emit again with a null value and itself, so emit can
 * continue from that state.
 */
package app.prefs;

import app.lockscreen.prefs.LockscreenFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final LockscreenFlowCollector outer;

   public EmitContinuation(LockscreenFlowCollector outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit tells the callee that it is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.outer.emit(null, this);
   }
}
