/*
 * Publishes whether a word index occurs in a list held in Compose state. invoke clones the lambda
 * through create with the same three captured values and a new continuation, then runs
 * invokeSuspend. That call reads items, tests membership and writes isContained in one pass with
 * no suspension.
 */
package app.lanrerix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.study.serializers.AllWord;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class IsWordInListEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState isContained;
   public final AllWord wordRef;
   public final State items;

   public IsWordInListEffect(MutableState isContained, AllWord wordRef, State items, Continuation completion) {
      super(2, completion);
      this.isContained = isContained;
      this.wordRef = wordRef;
      this.items = items;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ArrayList list = (ArrayList) this.items.getValue();
      boolean contained;
      if (list != null) {
         // contains compares by equals against a boxed Integer, so the list must hold Integer
         // values. For example, items [3, 7] with getWordIdx() 7 give true, and a null list gives
         // false.
         contained = list.contains(Integer.valueOf(this.wordRef.getWordIdx()));
      } else {
         contained = false;
      }

      this.isContained.setValue(contained);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new IsWordInListEffect(this.isContained, this.wordRef, this.items, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((IsWordInListEffect) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
