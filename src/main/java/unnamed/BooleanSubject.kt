/*
 * Pushes true or false values to subscribers; as a PublishSubject, late subscribers miss earlier
 * values.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class BooleanSubject {
  private val subject: PublishSubject<Boolean> = PublishSubject.create()

  fun asObservable(): Observable<Boolean> {
    return subject
  }

  fun emitFalse() = subject.onNext(false)

  fun emitTrue() = subject.onNext(true)
}
