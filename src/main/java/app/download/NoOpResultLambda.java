/*
 * Singleton Kotlin one-argument function that ignores its argument and returns Unit.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpResultLambda extends Lambda implements Function1 {
   public static final NoOpResultLambda INSTANCE = new NoOpResultLambda();

   private NoOpResultLambda() {
      super(1);
   }

   @Override
   public final Object invoke(Object it) {
      // A null argument still throws from Kotlin's parameter check, even though the value is
      // otherwise unused.
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }
}
