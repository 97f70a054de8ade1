// Stand-in: RxJava's PublishSubject under the name that Kotlin callers give it (create, onNext); Java callers name the real class.
package unnamed

typealias ResultSubject<T> = io.reactivex.subjects.PublishSubject<T>
