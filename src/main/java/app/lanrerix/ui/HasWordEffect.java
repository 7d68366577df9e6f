/*
 * Computes a bookmark flag for the current word and publishes it to a Compose MutableState. invoke
 * builds a fresh copy through create, bound to the given continuation, then runs invokeSuspend at
 * once with Unit. invokeSuspend reads the wordItem State, checks it, and writes hasWord without
 * suspending.
 */
package app.lanrerix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.melsanix.data.study.Word;
import com.melsanix.data.study.WordItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HasWordEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState hasWord;
   public final State wordItem;

   public HasWordEffect(MutableState hasWord, State wordItem, Continuation completion) {
      super(2, completion);
      this.hasWord = hasWord;
      this.wordItem = wordItem;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      WordItem item = (WordItem) this.wordItem.getValue();
      Word word;
      boolean bookmarked;
      // The short-circuit chain yields true only when the item and its word are both non-null and
      // the word reports is_bookmark. A null at either level gives false instead of throwing.
      if (item != null && (word = item.getWord()) != null && word.is_bookmark()) {
         bookmarked = true;
      } else {
         bookmarked = false;
      }

      this.hasWord.setValue(bookmarked);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new HasWordEffect(this.hasWord, this.wordItem, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((HasWordEffect) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
