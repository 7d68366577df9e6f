/*
 * Stores a double under UserRepository.STUDY_WORD_AVERAGE in a DataStore MutablePreferences,
 * written as a two-parameter suspend lambda. invoke has create copy the value into an instance
 * bound to the preferences and runs invokeSuspend, which returns Unit without suspending.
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

public final class SetDoublePrefAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object receiver;
   public final double value;

   /**
    * Has no completion continuation, so it acts as a template; create makes the copies that run.
    */
   public SetDoublePrefAction(double value) {
       this(value, null);
   }

   public SetDoublePrefAction(double value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }

   @Override
   public final Continuation create(Object object, Continuation completion) {
      SetDoublePrefAction action = new SetDoublePrefAction(this.value, completion);
      action.receiver = object;
      return (Continuation)action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SetDoublePrefAction)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Throws if the resumption result is a failure, before the write.
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.receiver;
      Preferences.Key key = UserRepository.USER_IDX;
      // Double.valueOf boxes the double for the generic set call, so 2.5 is stored as a Double.
      preferences.set(UserRepository.STUDY_WORD_AVERAGE, Double.valueOf(this.value));
      return Unit.INSTANCE;
   }
}
