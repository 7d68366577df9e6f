/*
 * Resume frame for DialogResult.loadNote, with fields for the label, the resumption value, a note
 * id and a source. invokeSuspend re-enters loadNote with this frame so it resumes at its saved
 * step.
 */
package app.quarivik;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadNoteContinuation extends ContinuationImpl {
   public Object result;
   public final DialogResult model;
   public String noteId;
   public DialogResult source;
   public int label;

   public LoadNoteContinuation(DialogResult model, Continuation completion) {
      super(completion);
      this.model = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this frame as resumed so the suspend function reuses it
      label = label | Integer.MIN_VALUE;
      // If loadNote did not suspend, its value is wrapped in kotlin.Result; otherwise the
      // suspension marker is passed straight back.
      result = this.model.loadNote(null, this);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result(result);
   }
}
