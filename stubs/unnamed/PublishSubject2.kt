// RxJava 2's io.reactivex.subjects.PublishSubject under the restored name that the app's Kotlin files give it.
package unnamed

typealias PublishSubject2<T> = io.reactivex.subjects.PublishSubject<T>
