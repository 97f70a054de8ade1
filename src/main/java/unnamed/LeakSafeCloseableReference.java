package unnamed;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.ResourceReleaser;

/**
 * A {@link CloseableReference} whose {@link #close()} is a no-op and whose {@link #clone()} returns
 * itself. If it is finalized while not yet closed, a warning is logged and the shared reference is
 * released.
 */
public class LeakSafeCloseableReference<T> extends CloseableReference<T> {

  LeakSafeCloseableReference(
          T t,
          ResourceReleaser<T> resourceReleaser,
          CloseableReference.LeakHandler leakHandler,
          Throwable throwable) {
    super(t, resourceReleaser, leakHandler, throwable);
  }

  /**
   * Deliberately empty, so callers cannot release the shared reference early.
   */
  @Override
  public void close() {}

  @Override
  public CloseableReference<T> clone() {
    return this;
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // The closed flag is read under the same lock that guards it.
      synchronized (this) {
        if (closed) {
          return;
        }
      }

      T value = sharedReference.get();
      DebugLog.warn(
              "FinalizerCloseableReference",
              "Finalized without closing: %x %x (type = %s)",
              System.identityHashCode(this),
              System.identityHashCode(sharedReference),
              value == null ? null : value.getClass().getName());

      // Releases the shared reference that close() never released. The finally block still runs
      // super.finalize.
      sharedReference.deleteReference();
    } finally {
      super.finalize();
    }
  }
}
