package app.toast;

import android.content.Context;
import android.widget.Toast;

import app.helpers.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mg.l_2;
import mg.m_2;
import mg.n_2;

import sg.i_2;

public final class ShowToastAction extends i_2 implements Function2 {
   public Object value;

   public final Context context;

   public final ToastHelper encoder;

   public final CharSequence message;

   public final int duration;

   public ShowToastAction(Context context, ToastHelper encoder, CharSequence message, int duration, qg.a_2 continuation) {
      super(2, continuation);
      this.context = context;
      this.encoder = encoder;
      this.message = message;
      this.duration = duration;
   }

   @Override
   public final qg.a_2 create(Object value, qg.a_2 continuation) {
      ShowToastAction action = new ShowToastAction(this.context, this.encoder, this.message, this.duration, continuation);
      action.value = value;
      return action;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ShowToastAction)this.create((i0_2)scope, (qg.a_2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object data) {
      rg.a_2 result = rg.a_2.COROUTINE_SUSPENDED;
      n_2.b(data);
      i0_2 scope = (i0_2)this.value;
      Toast existingToast = ToastHelper.currentToast;
      Context appContext = this.context;

      if (existingToast == null) {
         ToastHelper.currentToast = new Toast(appContext);
      }

      Object outcome = ToastHelper.updateToast(this.encoder, this.message, this.duration);
      if (l_2.a(outcome) != null) {
         Object retry = ToastHelper.updateToast(this.encoder, this.message, this.duration);
         if (!(retry instanceof m_2)) {
            Toast safeToast = ToastHelper.currentToast;
            if (safeToast != null) {
               safeToast.show();
            }
         }
      }

      if (!(outcome instanceof m_2)) {
         Toast safeToast = ToastHelper.currentToast;
         if (safeToast != null) {
            safeToast.show();
         }
      }

      if (l_2.a(outcome) != null) {
         try {
            Toast.makeText(appContext, this.message, this.duration).show();
            Unit unit = Unit.INSTANCE;
         } catch (Throwable throwable) {
            l_2.a_2 companion = l_2.c;
            n_2.a(throwable);
         }
      }

      return Unit.INSTANCE;
   }
}
