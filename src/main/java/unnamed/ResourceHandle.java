/*
 * Exposes a resource as a Completable, along with release and readiness checks.
 */
package unnamed;

import io.reactivex.Completable;

public interface ResourceHandle {
   Completable getResource();

   void release();

   boolean isReady();
}
