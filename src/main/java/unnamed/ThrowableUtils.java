/*
 * Rethrows a throwable unchanged when it is an Error or a RuntimeException, and otherwise wraps it
 * in a new RuntimeException.
 */
package unnamed;

public final class ThrowableUtils {
   public static RuntimeException wrapUnchecked(Throwable throwable) {
      rethrowUnchecked(Preconditions.checkNotNull(throwable));
      // This line is reached only for a throwable that is neither an Error nor a RuntimeException.
      // The declared return type lets callers write throw wrapUnchecked(t).
      throw new RuntimeException(throwable);
   }

   public static <X extends Throwable> void rethrowIfInstance(Throwable throwable, Class<X> type) throws X {
      // A null throwable returns without throwing.
      if (throwable != null && type.isInstance(throwable)) {
         throw type.cast(throwable);
      }
   }

   public static void rethrowUnchecked(Throwable throwable) {
      rethrowIfInstance(throwable, Error.class);
      rethrowIfInstance(throwable, RuntimeException.class);
   }
}
