/*
 * Wraps a Future as a Completable that waits on it when subscribed.
 */
package unnamed

import io.reactivex.Completable

import java.util.concurrent.Future

fun Future<*>.toCompletable(): Completable {
  return Completable.fromFuture(this)
}
