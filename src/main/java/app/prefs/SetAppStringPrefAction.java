/*
 * Writes a string under UserRepository.CATEGORY_ICON in a DataStore MutablePreferences, written as
 * a two-parameter suspend lambda. invoke has create make a copy with the same string bound to the
 * preferences and runs invokeSuspend on it, which returns Unit without suspending.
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

public final class SetAppStringPrefAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object receiver;
   public final String value;

   /**
    * Starts with no completion continuation; create turns this template into runnable copies bound
    * to a preferences object.
    */
   public SetAppStringPrefAction(String value) {
      this(value, null);
   }

   public SetAppStringPrefAction(String value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }

   @Override
   public final Continuation create(Object object, Continuation completion) {
      SetAppStringPrefAction action = new SetAppStringPrefAction(this.value, completion);
      action.receiver = object;
      return (Continuation)action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SetAppStringPrefAction)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resumption result is rethrown here, before the write.
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.receiver;
      Preferences.Key key = UserRepository.USER_IDX;
      preferences.set(UserRepository.CATEGORY_ICON, value);
      return Unit.INSTANCE;
   }
}
