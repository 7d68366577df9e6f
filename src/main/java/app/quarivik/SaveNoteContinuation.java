/*
 * Resume frame for MissionRepository.getMissionCalendar. Besides the label and the resumption
 * value, it has content, noteId and source fields. invokeSuspend stores the value, flags the label
 * and re-enters getMissionCalendar with this frame.
 */
package app.quarivik;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveNoteContinuation extends ContinuationImpl {
   public String content;
   public Object result;
   public final MissionRepository model;
   public String noteId;
   public MissionRepository source;
   public int label;

   public SaveNoteContinuation(MissionRepository model, Continuation completion) {
      super(completion);
      this.model = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this frame as resumed so the suspend function reuses it
      label = label | Integer.MIN_VALUE;
      // A finished call's value passes through ResultBox.box, while the suspension marker is
      // returned as is so the caller keeps waiting.
      result = this.model.getMissionCalendar(null, null, this);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : app.coroutine.ResultBox.box(result);
   }
}
