/*
 * Stores an int under UserRepository.CONSECUTIVE_DAY in a DataStore MutablePreferences, written as
 * a two-parameter suspend lambda. invoke uses create to copy the instance with the same value and
 * bind the copy to the preferences, then runs invokeSuspend, which returns Unit without
 * suspending.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetAppIntPrefAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object receiver;
   public final int value;

   /**
    * Has no completion continuation, so it serves as a template; create produces the instances
    * that actually run.
    */
   public SetAppIntPrefAction(int value) {
       this(value, null);
   }

   public SetAppIntPrefAction(int value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SetAppIntPrefAction action = new SetAppIntPrefAction(this.value, completion);
      action.receiver = value;
      return (Continuation)action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SetAppIntPrefAction)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows the failure carried by the resumption result before anything is written.
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.receiver;
      Preferences.Key key = UserRepository.USER_IDX;
      // Integer.valueOf boxes the int for the generic set call.
      preferences.set(UserRepository.CONSECUTIVE_DAY, Integer.valueOf(this.value));
      return Unit.INSTANCE;
   }
}
