/*
 * Resume frame for DialogResult.loadCount. It holds the label, the resumption value and a source
 * field between suspensions, and invokeSuspend re-enters loadCount with this frame.
 */
package app.quarivik;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCountContinuation extends ContinuationImpl {
   public final DialogResult model;
   public DialogResult source;
   public Object result;
   public int label;

   public LoadCountContinuation(DialogResult model, Continuation completion) {
      super(completion);
      this.model = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this frame as resumed so the suspend function reuses it
      label = label | Integer.MIN_VALUE;
      // A finished value is wrapped in kotlin.Result, so callers receive the Result form; the
      // suspension marker is returned as is.
      result = this.model.loadCount(this);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result(result);
   }
}
