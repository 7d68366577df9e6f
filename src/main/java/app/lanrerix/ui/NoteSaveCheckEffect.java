/*
 * Starts a model.loadNotes call for the note text when the pager shows page 2, the save counter is
 * not 1, nothing is saving and the screen is ready. invoke copies the lambda through create and
 * runs invokeSuspend once without suspending. The counter is read through
 * LanreRixScreens.readIntState, and the text is a String fixed at construction.
 */
package app.lanrerix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.foundation.pager.PagerState;

import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel;

import coupon.ui.StateResetAction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NoteSaveCheckEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LanreRixModel model;
   public final String noteText;
   public final MutableState saveCount;
   public final PagerState pagerState;
   public final State isReady;
   public final MutableState isSaving;
   public final MutableState count;

   public NoteSaveCheckEffect(PagerState pagerState, String noteText, MutableState saveCount, MutableState isSaving, State isReady, LanreRixModel model,
         MutableState count, Continuation completion) {
      super(2, completion);
      this.pagerState = pagerState;
      this.noteText = noteText;
      this.saveCount = saveCount;
      this.isSaving = isSaving;
      this.isReady = isReady;
      this.model = model;
      this.count = count;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The guards short-circuit from left to right, so readIntState is not reached unless the
      // pager is on page 2. Page 2 with a counter of 4 passes; a counter of 1 stops here.
      if (this.pagerState.getCurrentPage() == 2 && LanreRixScreens.readIntState(this.saveCount) != 1 && !(Boolean) this.isSaving.getValue() && (Boolean) this.isReady.getValue()) {
         String text = this.noteText;
         if (text != null) {
            // This second read equals the checked value, for example 4, which is passed to
            // loadNotes as its third argument. The reset action gets the number 3.
            int saved = LanreRixScreens.readIntState(this.saveCount);
            // isSaving is set here before loadNotes. The reset action receives isSaving and
            // count.
            this.isSaving.setValue(Boolean.TRUE);
            StateResetAction resetAction = new StateResetAction(this.isSaving, this.count, 3);
            this.model.loadNotes(text, resetAction, saved);
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new NoteSaveCheckEffect(this.pagerState, this.noteText, this.saveCount, this.isSaving, this.isReady, this.model, this.count, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((NoteSaveCheckEffect) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
