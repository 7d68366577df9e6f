/*
 * Resume frame for StudyRepository.cancelStudy, holding the label, the resumption value and index
 * and source fields. invokeSuspend stores the value, flags the label and re-enters cancelStudy
 * with itself.
 */
package app.quarivik;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshWordsContinuation extends ContinuationImpl {
   public int index;
   public Object result;
   public final StudyRepository model;
   public StudyRepository source;
   public int label;

   public RefreshWordsContinuation(StudyRepository model, Continuation completion) {
      super(completion);
      this.model = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this frame as resumed so the suspend function reuses it
      label = label | Integer.MIN_VALUE;
      // Unless cancelStudy reports COROUTINE_SUSPENDED, its value is passed through ResultBox.box
      // before being returned to the resumer.
      result = this.model.cancelStudy(0, this);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : app.coroutine.ResultBox.box(result);
   }
}
