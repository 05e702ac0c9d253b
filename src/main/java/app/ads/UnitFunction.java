/*
 * Kotlin no-argument function that returns Unit.INSTANCE for every mode, so the mode only tells
 * instances apart and never changes the result.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunction implements Function0 {
   public final int mode;

   public UnitFunction(final int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke() {
      Unit result;
      switch (this.mode) {
         case 0:
            result = Unit.INSTANCE;
            break;
         default:
            result = Unit.INSTANCE;
      }

      return result;
   }
}
