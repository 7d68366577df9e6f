/*
 * Advances a page counter for incremental loading when a scroll position nears the end of the
 * loaded items. invoke casts its first argument to Integer, and create stores it in position on a
 * fresh copy, so each emitted position runs invokeSuspend once. That run reads isVisible,
 * isLoading, hasMore and items. On a hit it sets isLoading and bumps pageCount.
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

public final class ScrollPageEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the position this copy was created with; null makes the run do nothing.
    */
   public Object position;
   public final MutableState isVisible;
   public final MutableState isLoading;
   public final State hasMore;
   public final State items;
   public final MutableState pageCount;

   public ScrollPageEffect(MutableState isVisible, MutableState isLoading, State hasMore, State items, MutableState pageCount, Continuation completion) {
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
      if (!(Boolean) this.isVisible.getValue() && !(Boolean) this.isLoading.getValue() && page != null && (Boolean) this.hasMore.getValue()) {
         ArrayList list = (ArrayList) this.items.getValue();
         // request the next page once within 10 items of the end
         if (page >= (list != null ? list.size() : 0) - 10) {
            // Setting isLoading first makes later positions fail the guard, so pageCount rises by
            // one per load until isLoading turns false again.
            this.isLoading.setValue(Boolean.TRUE);
            this.pageCount.setValue(((Integer) this.pageCount.getValue()) + 1);
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ScrollPageEffect effect = new ScrollPageEffect(this.isVisible, this.isLoading, this.hasMore, this.items, this.pageCount, completion);
      effect.position = value;
      return effect;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ScrollPageEffect) this.create((Integer) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
