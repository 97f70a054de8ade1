package unnamed

import io.reactivex.Observable

class BooleanSubject {
  /**
   * Every emit goes through this single subject, which asObservable exposes unchanged.
   */
  private val subject: pst<Boolean> = pst.h()

  fun asObservable(): Observable<Boolean> {
    return subject
  }

  fun emitFalse() = subject.onNext(false)

  fun emitTrue() = subject.onNext(true)
}
