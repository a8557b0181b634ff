/*
 * Singleton Kotlin zero-argument function that does nothing and returns Unit, for callers that
 * need a Function0 with no action.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpLambda extends Lambda implements Function0 {
   public static final NoOpLambda INSTANCE = new NoOpLambda();

   private NoOpLambda() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
