/*
 * Advances a page counter when an emitted scroll position comes near the end of the loaded items.
 * create copies the captured states and stores the Integer passed to invoke in position, then
 * invokeSuspend runs once. It follows the same rule as ScrollPageEffect; only the order of the
 * guards differs, with hasMore read before position is checked for null.
 */
package app.lanrerix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScrollThresholdEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the position given to invoke; if it is null, the run does nothing.
    */
   public Object position;
   public final MutableState isVisible;
   public final MutableState isLoading;
   public final State hasMore;
   public final State items;
   public final MutableState pageCount;

   public ScrollThresholdEffect(MutableState isVisible, MutableState isLoading, State hasMore, State items, MutableState pageCount, Continuation completion) {
      super(2, completion);
      this.isVisible = isVisible;
      this.isLoading = isLoading;
      this.hasMore = hasMore;
      this.items = items;
      this.pageCount = pageCount;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Integer page = (Integer) this.position;
      if (!(Boolean) this.isVisible.getValue() && !(Boolean) this.isLoading.getValue() && (Boolean) this.hasMore.getValue() && page != null) {
         ArrayList list = (ArrayList) this.items.getValue();
         // request the next page once within 10 items of the end
         if (page >= (list != null ? list.size() : 0) - 10) {
            // isLoading is raised before pageCount is bumped, so positions arriving during a load
            // fail the guard and the counter advances once per load.
            this.isLoading.setValue(Boolean.TRUE);
            this.pageCount.setValue(((Integer) this.pageCount.getValue()) + 1);
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ScrollThresholdEffect effect = new ScrollThresholdEffect(this.isVisible, this.isLoading, this.hasMore, this.items, this.pageCount, completion);
      effect.position = value;
      return effect;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ScrollThresholdEffect) this.create((Integer) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
