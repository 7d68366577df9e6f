/*
 * Starts a deleteNote call on the model when the pager sits on page 1, no items are loaded yet and
 * no load is in flight. invoke copies the lambda through create and runs invokeSuspend once. The
 * body reads the pager, items, isLoading and isReady. The note text is a plain String fixed at
 * construction, so a different text needs a new instance.
 */
package app.lanrerix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.foundation.pager.PagerState;

import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel;

import coupon.ui.StateResetAction;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NoteLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LanreRixModel model;
   public final String noteText;
   public final State items;
   public final PagerState service;
   public final MutableState isLoading;
   public final MutableState loadState;
   public final State isReady;

   public NoteLoadEffect(PagerState service, String noteText, State items, MutableState isLoading, State isReady, LanreRixModel model,
         MutableState loadState, Continuation completion) {
      super(2, completion);
      this.service = service;
      this.noteText = noteText;
      this.items = items;
      this.isLoading = isLoading;
      this.isReady = isReady;
      this.model = model;
      this.loadState = loadState;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // There are four guards: current page 1, items null, isLoading false and isReady true. Once
      // items holds a list, even an empty one, the call is no longer made.
      if (this.service.getCurrentPage() == 1 && (ArrayList) this.items.getValue() == null && !(Boolean) this.isLoading.getValue() && (Boolean) this.isReady.getValue()) {
         String text = this.noteText;
         if (text != null) {
            // isLoading is set before deleteNote, so a rerun during the load passes over this block.
            this.isLoading.setValue(Boolean.TRUE);
            // The reset action is given isLoading and loadState together with the number 6.
            // deleteNote receives it along with the text and the count 1.
            StateResetAction resetAction = new StateResetAction(this.isLoading, this.loadState, 6);
            this.model.deleteNote(text, resetAction, 1);
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new NoteLoadEffect(this.service, this.noteText, this.items, this.isLoading, this.isReady, this.model, this.loadState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((NoteLoadEffect) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
