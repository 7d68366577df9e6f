/*
 * Resume frame for ConfigLoader.loadConfig that holds the label, the resumption value and a source
 * field. invokeSuspend re-enters loadConfig with this frame so it picks up at its saved step.
 */
package app.quarivik;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadWordsContinuation extends ContinuationImpl {
   public Object result;
   public final ConfigLoader repo;
   public ConfigLoader source;
   public int label;

   public LoadWordsContinuation(ConfigLoader repo, Continuation completion) {
      super(completion);
      this.repo = repo;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this frame as resumed so the suspend function reuses it
      label = label | 0x80000000;
      // A finished value goes through ResultBox.box; the suspension marker is returned unchanged.
      result = this.repo.loadConfig(this);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : app.coroutine.ResultBox.box(result);
   }
}
