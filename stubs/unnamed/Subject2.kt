// Stands in for RxJava 2's io.reactivex.subjects.BehaviorSubject under the name that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias Subject2<T> = io.reactivex.subjects.BehaviorSubject<T>
