/*
 * Resume frame for MissionRepository.claimMissionReward. It carries count and index ints plus a
 * source field along with the label and the resumption value. invokeSuspend re-enters
 * claimMissionReward with itself.
 */
package app.quarivik;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateCountContinuation extends ContinuationImpl {
   public int count;
   public int index;
   public Object result;
   public final MissionRepository model;
   public Object source;
   public int label;

   public UpdateCountContinuation(MissionRepository model, Continuation completion) {
      super(completion);
      this.model = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this frame as resumed so the suspend function reuses it
      label = label | Integer.MIN_VALUE;
      // If claimMissionReward finished without suspending, the value goes through ResultBox.box;
      // COROUTINE_SUSPENDED is returned unchanged.
      result = this.model.claimMissionReward(0, 0, this);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : app.coroutine.ResultBox.box(result);
   }
}
