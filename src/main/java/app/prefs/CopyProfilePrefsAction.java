/*
 * Copies the click target of a ClickActionData into the route entries of a DataStore
 * MutablePreferences: the type goes to ROUTE_TYPE, the data to ROUTE_DATA and the item id, as
 * text, to ROUTE_ITEM_ID. invoke has create build a new instance that carries the same clickAction
 * and is bound to the preferences, then runs invokeSuspend on it. That call returns Unit without
 * suspending.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import clickaction.ClickActionData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CopyProfilePrefsAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object receiver;
   /**
    * Fixed at construction; create passes it to each copy it makes, so all copies write the same
    * click target.
    */
   public final ClickActionData clickAction;

   public CopyProfilePrefsAction(ClickActionData clickAction, Continuation completion) {
      super(2, completion);
      this.clickAction = clickAction;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      CopyProfilePrefsAction action = new CopyProfilePrefsAction(this.clickAction, completion);
      action.receiver = value;
      return (Continuation)action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((CopyProfilePrefsAction)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.receiver;
      ClickActionData clickAction = this.clickAction;
      String clickType = clickAction.getClickType();
      // A field is written only when it is non-null, and a null field leaves the stored value
      // under that key as it was. For example, type "x", data null and item id 5 set ROUTE_TYPE to
      // "x" and ROUTE_ITEM_ID to "5", and ROUTE_DATA keeps its previous value.
      if (clickType != null) {
         Preferences.Key typeKey = RouteRepository.ROUTE_TYPE;
         preferences.set(RouteRepository.ROUTE_TYPE, clickType);
      }

      String clickData = clickAction.getClickData();
      if (clickData != null) {
         Preferences.Key typeKey = RouteRepository.ROUTE_TYPE;
         preferences.set(RouteRepository.ROUTE_DATA, clickData);
      }

      Integer clickItemId = clickAction.getClickItemId();
      if (clickItemId != null) {
         // Stored as a string, so 5 becomes "5" under ROUTE_ITEM_ID.
         String itemId = clickItemId.toString();
         if (itemId != null) {
            Preferences.Key typeKey = RouteRepository.ROUTE_TYPE;
            preferences.set(RouteRepository.ROUTE_ITEM_ID, itemId);
         }
      }

      return Unit.INSTANCE;
   }
}
