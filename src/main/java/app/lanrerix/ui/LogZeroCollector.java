/*
 * Stateless singleton flow collector that writes a debug log entry whenever an emitted number is
 * zero.
 */
package app.lanrerix.ui;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LogZeroCollector implements FlowCollector {
   public static final LogZeroCollector INSTANCE = new LogZeroCollector();

   @Override
   public final Object emit(Object value, Continuation completion) {
      // intValue truncates, so an emitted 0.7 also logs.
      if (((Number) value).intValue() == 0) {
         Log.d("test", "test");
      }

      return Unit.INSTANCE;
   }
}
