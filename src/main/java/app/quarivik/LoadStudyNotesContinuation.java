package app.quarivik;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for QuariVikRepository.confirmCheckIn. It keeps the state-machine label and the
 * last resumption value between suspensions.
 */
public final class LoadStudyNotesContinuation extends ContinuationImpl {
   public Object result;
   public final QuariVikRepository repo;
   public QuariVikRepository source;
   public int label;

   public LoadStudyNotesContinuation(QuariVikRepository repo, Continuation completion) {
      super(completion);
      this.repo = repo;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this frame as resumed so the suspend function reuses it
      label = label | Integer.MIN_VALUE;
      result = this.repo.confirmCheckIn(this);
      // The suspension marker is returned unchanged so that callers also suspend. Any other value
      // is boxed in Result.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : app.coroutine.ResultBox.box(result);
   }
}
