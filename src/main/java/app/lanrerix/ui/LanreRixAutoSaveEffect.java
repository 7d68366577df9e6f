/*
 * Starts a note save through LanreRixModel when the screen is visible and no save is running.
 * invoke copies the lambda through create and runs invokeSuspend, which reads saveCount, isSaving,
 * isVisible and currentText. It then raises isSaving and hands the text, a StateResetAction and
 * the count to saveNote. The isSaving flag keeps repeated runs from starting a second save while
 * it is true.
 */
package app.lanrerix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel;

import coupon.ui.StateResetAction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LanreRixAutoSaveEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState saveCount;
   public final MutableState isSaving;
   public final State isVisible;
   public final State currentText;
   public final LanreRixModel model;
   public final MutableState isLoading;

   public LanreRixAutoSaveEffect(MutableState saveCount, MutableState isSaving, State isVisible, State currentText, LanreRixModel model,
         MutableState isLoading, Continuation completion) {
      super(2, completion);
      this.saveCount = saveCount;
      this.isSaving = isSaving;
      this.isVisible = isVisible;
      this.currentText = currentText;
      this.model = model;
      this.isLoading = isLoading;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // All three guards must pass: saveCount other than 1, isSaving false and isVisible true. For
      // example, saveCount 3 on a visible screen with no save running goes on, while saveCount 1
      // returns at once.
      if (((Integer) this.saveCount.getValue()) != 1 && !(Boolean) this.isSaving.getValue() && (Boolean) this.isVisible.getValue()) {
         String text = (String) this.currentText.getValue();
         if (text != null) {
            // Nothing runs between the check and this read, so the value equals the checked one.
            // For example, 3 reaches saveNote as its third argument, and the reset action also
            // gets the number 5.
            int count = ((Integer) this.saveCount.getValue());
            StateResetAction resetAction = new StateResetAction(this.isSaving, this.isLoading, 5);
            // isSaving is set here before saveNote. The reset action receives isSaving and
            // isLoading.
            this.isSaving.setValue(Boolean.TRUE);
            this.model.saveNote(text, resetAction, count);
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LanreRixAutoSaveEffect(this.saveCount, this.isSaving, this.isVisible, this.currentText, this.model, this.isLoading, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LanreRixAutoSaveEffect) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
