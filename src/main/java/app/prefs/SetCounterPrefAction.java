/*
 * Stores an int under AppPreferences.countKey in a DataStore MutablePreferences, written as a
 * two-parameter suspend lambda. invoke has create build a copy bound to the preferences with the
 * same value, then runs invokeSuspend, which boxes the int, writes it and returns Unit.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetCounterPrefAction extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set by create; the body casts it to MutablePreferences before writing.
    */
   public Object receiver;
   public final int value;

   public SetCounterPrefAction(int value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SetCounterPrefAction action = new SetCounterPrefAction(this.value, completion);
      action.receiver = value;
      return (Continuation)action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SetCounterPrefAction)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed resumption result, so countKey keeps its old value in that case.
      ResultKt.throwOnFailure(result);
      ((MutablePreferences)this.receiver).set(AppPreferences.countKey, Integer.valueOf(this.value));
      return Unit.INSTANCE;
   }
}
