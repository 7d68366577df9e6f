/*
 * Stores an int under AppPreferences.checkPointKey in a DataStore MutablePreferences, written as a
 * two-parameter suspend lambda. invoke has create make a copy with the same value bound to the
 * preferences and runs invokeSuspend on it, which returns Unit without suspending.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetIntPrefAction extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Assigned by create; invokeSuspend casts it to MutablePreferences before the write.
    */
   public Object receiver;
   public final int value;

   public SetIntPrefAction(int value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }

   @Override
   public final Continuation create(Object object, Continuation completion) {
      SetIntPrefAction action = new SetIntPrefAction(this.value, completion);
      action.receiver = object;
      return (Continuation)action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SetIntPrefAction)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed resumption result, so checkPointKey is not written.
      ResultKt.throwOnFailure(result);
      ((MutablePreferences)this.receiver).set(AppPreferences.checkPointKey, Integer.valueOf(this.value));
      return Unit.INSTANCE;
   }
}
