/*
 * Sets isMemorized from the bookmark flag of a word item. Unlike the State-based variants, the
 * WordItem is captured as a plain value, so each instance, and each copy made by create, reports
 * on the item it was built with. invoke makes a copy and then runs invokeSuspend once without
 * suspending.
 */
package app.lanrerix.ui;

import androidx.compose.runtime.MutableState;

import com.melsanix.data.study.Word;
import com.melsanix.data.study.WordItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class IsWordMemorizedEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState isMemorized;
   public final WordItem wordItem;

   public IsWordMemorizedEffect(MutableState isMemorized, WordItem wordItem, Continuation completion) {
      super(2, completion);
      this.isMemorized = isMemorized;
      this.wordItem = wordItem;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      boolean memorized = false;
      WordItem item = this.wordItem;
      // Starts from false and turns true only when the item, its word and is_bookmark all hold;
      // any null leaves false.
      if (item != null) {
         Word word = item.getWord();
         if (word != null && word.is_bookmark()) {
            memorized = true;
         }
      }

      this.isMemorized.setValue(memorized);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new IsWordMemorizedEffect(this.isMemorized, this.wordItem, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((IsWordMemorizedEffect) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
