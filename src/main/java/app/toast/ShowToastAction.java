package app.toast;

import android.content.Context;
import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowToastAction extends SuspendLambda implements Function2 {
   public Object value;

   public final Context context;

   public final ToastHelper encoder;

   public final CharSequence message;

   public final int duration;

   public ShowToastAction(Context context, ToastHelper encoder, CharSequence message, int duration, Continuation continuation) {
      super(2, continuation);
      this.context = context;
      this.encoder = encoder;
      this.message = message;
      this.duration = duration;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ShowToastAction action = new ShowToastAction(this.context, this.encoder, this.message, this.duration, continuation);
      action.value = value;
      return action;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ShowToastAction)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object data) {
      CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(data);
      CoroutineScope scope = (CoroutineScope)this.value;
      Toast existingToast = ToastHelper.currentToast;
      Context appContext = this.context;

      if (existingToast == null) {
         ToastHelper.currentToast = new Toast(appContext);
      }

      Object outcome = ToastHelper.updateToast(this.encoder, this.message, this.duration);
      if (outcome instanceof Result.Failure) {
         Object retry = ToastHelper.updateToast(this.encoder, this.message, this.duration);
         if (!(retry instanceof Result.Failure)) {
            Toast safeToast = ToastHelper.currentToast;
            if (safeToast != null) {
               safeToast.show();
            }
         }
      }

      if (!(outcome instanceof Result.Failure)) {
         Toast safeToast = ToastHelper.currentToast;
         if (safeToast != null) {
            safeToast.show();
         }
      }

      if (outcome instanceof Result.Failure) {
         try {
            Toast.makeText(appContext, this.message, this.duration).show();
            Unit unit = Unit.INSTANCE;
         } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(throwable);
         }
      }

      return Unit.INSTANCE;
   }
}
