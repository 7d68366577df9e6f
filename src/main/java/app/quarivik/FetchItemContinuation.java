/*
 * Resume frame for requestAuth on the requester held in model. invokeSuspend records the
 * resumption value, flags the label and re-enters requestAuth with this frame so it continues at
 * its saved step.
 */
package app.quarivik;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchItemContinuation extends ContinuationImpl {
   public Object result;
   public final CoupangAuthRequester model;
   public int label;

   public FetchItemContinuation(CoupangAuthRequester model, Continuation completion) {
      super(completion);
      this.model = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this frame as resumed so the suspend function reuses it
      label = label | Integer.MIN_VALUE;
      // Only a finished result is passed through ResultBox.box; the suspension marker goes back
      // unchanged so the caller keeps waiting.
      result = this.model.requestAuth(null, this);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : app.coroutine.ResultBox.box(result);
   }
}
