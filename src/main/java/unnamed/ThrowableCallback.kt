/*
 * Base for callbacks that take a throwable; subclasses provide the handling through invoke4.
 */
package unnamed

public abstract class ThrowableCallback : kotlinx.coroutines.internal.b(), Function1<Throwable, Unit> {
  
  public abstract fun invoke4(throwable: Throwable)
}
