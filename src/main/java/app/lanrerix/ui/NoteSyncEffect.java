/*
 * Starts a model.loadNotes call when the pager shows page 2, items are still null, no save is
 * running and the screen is ready. invoke copies the lambda through create and runs invokeSuspend
 * once. isSaving is raised before the call, and the ClickAction callback is what lowers it again.
 */
package app.lanrerix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.melsanix.voca.inapp.home.setting.ClickAction;

import androidx.compose.foundation.pager.PagerState;

import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NoteSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PagerState service;
   public final String noteText;
   public final State items;
   public final MutableState isSaving;
   public final State isReady;
   public final LanreRixModel model;

   public NoteSyncEffect(PagerState service, String noteText, State items, MutableState isSaving, State isReady, LanreRixModel model, Continuation completion) {
      super(2, completion);
      this.service = service;
      this.noteText = noteText;
      this.items = items;
      this.isSaving = isSaving;
      this.isReady = isReady;
      this.model = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // An empty list in items counts as loaded and stops the call; only null lets it through.
      if (this.service.getCurrentPage() == 2 && (ArrayList) this.items.getValue() == null && !(Boolean) this.isSaving.getValue() && (Boolean) this.isReady.getValue()) {
         String text = this.noteText;
         if (text != null) {
            // Raising isSaving first means a rerun before the callback fires fails the isSaving
            // guard and does not start a second request.
            this.isSaving.setValue(Boolean.TRUE);
            // The callback sets isSaving back to false. Until something invokes it, this effect
            // stays blocked by its own guard.
            ClickAction clickAction = new ClickAction(12, () -> { this.isSaving.setValue(Boolean.FALSE); return Unit.INSTANCE; });
            this.model.loadNotes(text, clickAction, 1);
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new NoteSyncEffect(this.service, this.noteText, this.items, this.isSaving, this.isReady, this.model, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((NoteSyncEffect) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
