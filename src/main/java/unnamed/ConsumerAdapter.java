/*
 * Adapts a CallbackFunction into a one-argument Kotlin function, forwarding each argument to it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Invokes the wrapped function and returns {@link Unit}.
 */
public final class ConsumerAdapter extends Lambda implements Function1 {
   public final Function1<Object, Unit> consumer;

   public ConsumerAdapter(CallbackFunction consumer) {
      // Arity 1 tells the Kotlin runtime that this lambda takes one argument.
      super(1);
      this.consumer = consumer;
   }

   @Override
   public final Object invoke(Object p1) {
      this.consumer.invoke(p1);
      return Unit.INSTANCE;
   }
}
