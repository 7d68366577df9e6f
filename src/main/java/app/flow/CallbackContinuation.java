package app.flow;

import kotlin.jvm.functions.Function1;

import mg.l_2;

public final class CallbackContinuation extends sg.c_2 {
   public Function1 callback;

   public Object result;

   public int label;

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      Object outcome = SuspendCatchingKt.buildAll(null, null, this);
      if (outcome == rg.a_2.COROUTINE_SUSPENDED) {
         return outcome;
      }
      return new l_2<>(outcome);
   }

   protected CallbackContinuation() {
      super(null);
   }
}
